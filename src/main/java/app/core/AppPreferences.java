/*
 * Keeps the user's loan, savings, KYC and ad settings in one private SharedPreferences file named
 * "SharedPref" through static methods. init() must run first, because it creates the shared prefs
 * and editor fields that every other method uses. Writes go through four generic putters that take
 * the key from the caller, while each getter reads one fixed key with a fixed default. Doubles are
 * stored as raw long bits, and images as Base64 strings that are decoded back into Bitmaps on each
 * read.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import valrodex.lifecash.moneycredit.bankapproval.Other.AppController;

public class AppPreferences {
    /**
     * One editor, created in init() and shared by every putter; each putter calls apply() right
     * after its single change, so there is never a batch of pending edits.
     */
    public static SharedPreferences.Editor editor;
    /**
     * Null until init() runs, so calling any getter earlier throws NullPointerException.
     */
    public static SharedPreferences prefs;


    /**
     * Call this once before any other method, at a point where AppController.getInstance() returns
     * a usable Context. Calling it again swaps in a new editor for the same file.
     */
    public static void init() {
        prefs = AppController.getInstance().getSharedPreferences("SharedPref", Context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    /**
     * apply() updates the in-memory values at once and writes them to disk in the background, so a
     * getter called right after this sees the key as gone.
     */
    public static void remove(String key) {
        editor.remove(key);
        editor.apply();
    }

    /**
     * Wipes every key in the file, including the KYC flags and ad settings. Afterwards each getter
     * returns its default, for example getAppOpenCount() returns 3.
     */
    public static void clearAll() {
        editor.clear();
        editor.apply();
    }

    /**
     * Also the only way to store the value read by getApr(): store Double.doubleToRawLongBits(apr)
     * under "APR", since no putDouble exists.
     */
    public static void putLong(String key, long value) {
        editor.putLong(key, value);
        editor.apply();
    }
    public static void putInt(String key, int value) {
        editor.putInt(key, value);
        editor.apply();
    }
    /**
     * Each bitmap getter expects its key to hold Base64 text written here; plain text or a file
     * path under those keys will not decode.
     */
    public static void putString(String key, String value) {
        editor.putString(key, value);
        editor.apply();
    }
    public static void putBoolean(String key, boolean value) {
        editor.putBoolean(key, value);
        editor.apply();
    }

    /**
     * Each getter must be paired with the putter of the same type under the exact same key, case
     * included. SharedPreferences throws ClassCastException when a key holds a different type.
     */
    public static boolean isRateUs() {
        return prefs.getBoolean("isRateUs", false);
    }

    public static String getAmount() {
        return prefs.getString("amount", "");
    }

    public static String getRepayment() {
        return prefs.getString("repayment", "");
    }

    public static String getDepositFee() {
        return prefs.getString("depositFee", "");
    }

    public static String getNomineeDateOfBirth1() {
        return prefs.getString("nomineeDateOfBirth1", "");
    }

    public static String getNomineeDateOfBirth2() {
        return prefs.getString("nomineeDateOfBirth2", "");
    }

    public static String getNomineeName2() {
        return prefs.getString("nomineeName2", "");
    }

    public static String getNomineeRelation2() {
        return prefs.getString("nomineeRelation2", "");
    }

    /**
     * Turns the stored long bits back into a double. With no "APR" key the default 0L becomes 0.0;
     * a value written as a plain long, such as putLong("APR", 12), gives a meaningless tiny double
     * rather than 12.0.
     */
    public static double getApr() {
        return Double.longBitsToDouble(prefs.getLong("APR", 0));
    }

    public static String getNomineeName1() {
        return prefs.getString("nomineeName1", "");
    }

    public static String getNomineeRelation1() {
        return prefs.getString("nomineeRelation1", "");
    }

    public static boolean isIndian() {
        return prefs.getBoolean("isIndian", false);
    }
    public static boolean isNotPoliticallyExposed() {
        return prefs.getBoolean("isNotPoliticallyExposed", false);
    }

    public static boolean isIndianTaxResident() {
        return prefs.getBoolean("isIndianTaxResident", false);
    }

    public static String getId() {
        return prefs.getString("id", "");
    }

    /**
     * Base64 is decoded before the image bytes. When the bytes do not form an image, BitmapFactory
     * returns null, so callers must handle a null Bitmap. Malformed Base64 throws
     * IllegalArgumentException.
     */
    public static Bitmap getVoterIdBackBitmap() {
        byte[] bytes = Base64.decode(prefs.getString("voterIdBack", ""), Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    public static Bitmap getVoterIdFrontBitmap() {
        byte[] bytes = Base64.decode(prefs.getString("voterIdFront", ""), Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    public static String getAddressLine1() {
        return prefs.getString("addressLine1", "");
    }

    public static String getAddressLine2() {
        return prefs.getString("addressLine2", "");
    }

    public static String getCity() {
        return prefs.getString("city", "");
    }

    public static String getPinCode() {
        return prefs.getString("pinCode", "");
    }

    public static String getAccountType() {
        return prefs.getString("accountType", "");
    }

    public static String getDocumentType() {
        return prefs.getString("documentType", "");
    }

    public static String getState() {
        return prefs.getString("state", "");
    }

    public static String getCompanyName() {
        return prefs.getString("companyName", "");
    }

    public static String getEmploymentType() {
        return prefs.getString("employmentType", "");
    }

    public static String getMonthlyIncome() {
        return prefs.getString("monthlyIncome", "");
    }

    public static String getFamilyIncome() {
        return prefs.getString("familyIncome", "");
    }

    public static String getNumber() {
        return prefs.getString("number", "");
    }

    public static String getDateOfBirth() {
        return prefs.getString("dateOfBirth", "");
    }

    public static String getGender() {
        return prefs.getString("gender", "");
    }

    public static String getSecondName() {
        return prefs.getString("secondName", "");
    }

    public static String getName() {
        return prefs.getString("name", "");
    }

    public static String getEmail() {
        return prefs.getString("email", "");
    }


    public static String getPhoto() {
        return prefs.getString("photo", "");
    }


    public static boolean isSavingDone() {
        return prefs.getBoolean("isSavingDone", false);
    }

    public static String getFirstName() {
        return prefs.getString("firstName", "");
    }

    public static String getPhotoUrl() {
        return prefs.getString("photoUrl", "");
    }

    public static String getFolderName() {
        return prefs.getString("folderName", "");
    }

    public static Bitmap getLicenceBackBitmap() {
        byte[] bytes = Base64.decode(prefs.getString("licenceBack", ""), Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    public static Bitmap getLicenceFrontBitmap() {
        byte[] bytes = Base64.decode(prefs.getString("licenceFront", ""), Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    public static String getSalaryDate() {
        return prefs.getString("salaryDate", "");
    }

    public static Bitmap getSignatureBitmap() {
        byte[] bytes = Base64.decode(prefs.getString("signature", ""), Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    public static boolean isInsuranceComplete() {
        return prefs.getBoolean("isInsuranceComplete", false);
    }

    public static String getSavingAmount() {
        return prefs.getString("savingAmount", "");
    }

    public static String getInterest() {
        return prefs.getString("interest", "");
    }

    public static Bitmap getSalarySlipBitmap() {
        byte[] bytes = Base64.decode(prefs.getString("salarySlip", ""), Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    public static String getSavingWeek() {
        return prefs.getString("savingWeek", "");
    }

    public static boolean isSavingKyc1Done() {
        return prefs.getBoolean("isSavingKyc1Done", false);
    }

    public static Bitmap getSelfieBitmap() {
        byte[] bytes = Base64.decode(prefs.getString("selfie", ""), Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    public static boolean isSavingKyc2Done() {
        return prefs.getBoolean("isSavingKyc2Done", false);
    }

    public static boolean isSavingKyc3Done() {
        return prefs.getBoolean("isSavingKyc3Done", false);
    }

    public static Bitmap getAadhaarBackBitmap() {
        byte[] bytes = Base64.decode(prefs.getString("aadhaarBack", ""), Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    public static String getAadhaarNumber() {
        return prefs.getString("aadhaarNumber", "");
    }

    public static Bitmap getAadhaarFrontBitmap() {
        byte[] bytes = Base64.decode(prefs.getString("aadhaarFront", ""), Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    public static Bitmap getPanFrontBitmap() {
        byte[] bytes = Base64.decode(prefs.getString("panFront", ""), Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    public static String getPanNumber() {
        return prefs.getString("panNumber", "");
    }

    public static boolean isSavingKyc4Done() {
        return prefs.getBoolean("isSavingKyc4Done", false);
    }

    public static String getAccountNo() {
        return prefs.getString("accountNo", "");
    }

    public static boolean isSavingKyc5Done() {
        return prefs.getBoolean("isSavingKyc5Done", false);
    }

    public static String getIfscCode() {
        return prefs.getString("ifscCode", "");
    }

    public static String getNomineeContact1() {
        return prefs.getString("nomineeContact1", "");
    }

    public static String getNomineeContact2() {
        return prefs.getString("nomineeContact2", "");
    }

    /**
     * The KYC step flags are read independently of one another, so nothing here forces step 2 to
     * be done after step 1.
     */
    public static boolean isKyc1Done() {
        return prefs.getBoolean("isKyc1Done", false);
    }

    public static boolean isKyc2Done() {
        return prefs.getBoolean("isKyc2Done", false);
    }

    public static boolean isKyc3Done() {
        return prefs.getBoolean("isKyc3Done", false);
    }

    public static boolean isKyc4Done() {
        return prefs.getBoolean("isKyc4Done", false);
    }

    public static boolean isKyc5Done() {
        return prefs.getBoolean("isKyc5Done", false);
    }

    public static boolean isKyc6Done() {
        return prefs.getBoolean("isKyc6Done", false);
    }

    public static boolean isVerified() {
        return prefs.getBoolean("isVerified", false);
    }

    public static boolean isUserInfoDone() {
        return prefs.getBoolean("isUserInfoDone", false);
    }

    public static boolean isLoanSubmitted() {
        return prefs.getBoolean("isLoanSubmitted", false);
    }

    /**
     * Unlike the other string getters, this one falls back to "1" rather than an empty string when
     * the key is absent.
     */
    public static String getAgree() {
        return prefs.getString("Agree", "1");
    }

    public static boolean isPermissionGranted() {
        return prefs.getBoolean("isPermissionGranted", false);
    }

    /**
     * The count getters default to 3 and the type and flag getters default to 1, so untouched
     * settings behave as if they had been configured with those numbers.
     */
    public static int getAppOpenCount() {
        return prefs.getInt("AppOpenCount", 3);
    }

    public static int getCustomAdCount() {
        return prefs.getInt("CustomAdCount", 3);
    }

    public static int getLoanAppType() {
        return prefs.getInt("LoanAppType", 1);
    }

    public static int getAdCount() {
        return prefs.getInt("AdCount", 3);
    }

    public static int getAdType() {
        return prefs.getInt("AdType", 1);
    }

    /**
     * The stored key "IsAdShow" differs from the method name, so a writer must use
     * putInt("IsAdShow", ...). The same holds for "IsCustomAdShow" and "IsAdOnBack".
     */
    public static int getAdShowFlag() {
        return prefs.getInt("IsAdShow", 1);
    }

    public static int getCustomAdShowFlag() {
        return prefs.getInt("IsCustomAdShow", 1);
    }

    public static int getNativeAdStyle() {
        return prefs.getInt("NativeAdStyle", 1);
    }

    /**
     * The fallback is a hex colour string, so whatever is written under this key must be in the
     * same format the caller parses.
     */
    public static String getNativeButtonColor() {
        return prefs.getString("NativeButtonColor", "#4285f4");
    }

    public static int getAdOnBackFlag() {
        return prefs.getInt("IsAdOnBack", 1);
    }

    /**
     * Decoded the same way as the other image getters: Base64 first, then image bytes, with null
     * returned when the bytes are not an image.
     */
    public static Bitmap getDocumentBitmap() {
        byte[] bytes = Base64.decode(prefs.getString("document", ""), Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }
}

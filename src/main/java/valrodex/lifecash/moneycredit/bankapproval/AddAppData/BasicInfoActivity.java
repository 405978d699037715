/*
 * Collects personal details as the first step of the verification form and then opens the work
 * info screen. The progress SeekBar is for display only. On Next each field is trimmed and checked
 * for emptiness in the order name, email, number, city, address, pin code, and the first empty
 * field gets an error and focus. When every field is filled, the values are stored through
 * AppPreferences together with an isUserInfoDone flag, and all six fields go in a map to
 * ActivityUtils.saveUserData.
 */
package valrodex.lifecash.moneycredit.bankapproval.AddAppData;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.SeekBar;

import java.util.HashMap;

import app.core.ActivityUtils;
import app.core.AppPreferences;
import app.core.BaseActivity;
import valrodex.lifecash.moneycredit.bankapproval.R;

public class BasicInfoActivity extends BaseActivity implements View.OnClickListener
{
	private Activity activity;
	private SeekBar seekBar;
	private EditText etName,etNumber,etCity,etCityAddress,etEmail,etPinCode;
	private Button btnNext;
	private Intent intent;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ui_basic_info);
		activity = this;

		ActivityUtils.setHeaderText(this, "Verification");

		seekBar = findViewById(R.id.seekBar);

		etName = findViewById(R.id.etName);
		etNumber = findViewById(R.id.etNumber);
		etCity = findViewById(R.id.etCity);
		etCityAddress = findViewById(R.id.etCityAddress);
		etEmail = findViewById(R.id.etEmail);
		etPinCode = findViewById(R.id.etPinCode);

		btnNext = findViewById(R.id.btnNext);


		// Consume all touches so the progress bar cannot be dragged by the user
		seekBar.setOnTouchListener(new View.OnTouchListener()
		{
			@Override
			public boolean onTouch(View view, MotionEvent event)
			{
				// Returning true reports the event as handled, so the SeekBar's own touch handling
				// never runs.
				return true;
			}
		});


		btnNext.setOnClickListener(this);
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
		case R.id.btnNext:

			String name = etName.getText().toString().trim();
			String pinCode = etPinCode.getText().toString().trim();
			String number = etNumber.getText().toString().trim();
			String city = etCity.getText().toString().trim();
			String email = etEmail.getText().toString().trim();
			String address = etCityAddress.getText().toString().trim();
			
			// The check order differs from the read order above: email is checked before number,
			// so an empty email is reported first even when number is also empty.
			if(name.isEmpty())
			{
				etName.setError("Please enter name");
				etName.requestFocus();
			}
			else if(email.isEmpty())
			{
				etEmail.setError("Please enter email");
				etEmail.requestFocus();
			}
			else if(number.isEmpty())
			{
				etNumber.setError("Please enter number");
				etNumber.requestFocus();
			}
			else if(city.isEmpty())
			{
				etCity.setError("Please enter city");
				etCity.requestFocus();
			}
			else if(address.isEmpty())
			{
				etCityAddress.setError("Please enter Address");
				etCityAddress.requestFocus();
			}
			else if(pinCode.isEmpty())
			{
				etPinCode.setError("Please enter pincode");
				etPinCode.requestFocus();
			}
			else
			{
				// Only five fields are stored here; address is left out of preferences and reaches
				// only the map below.
				AppPreferences.putString("name", name);
				AppPreferences.putString("email", email);
				AppPreferences.putString("number", number);
				AppPreferences.putString("city", city);
				AppPreferences.putString("pinCode", pinCode);
				// The flag is set only on this path, after every field has passed its check.
				AppPreferences.putBoolean("isUserInfoDone", true);
				
				HashMap<String, String> map = new HashMap<String, String>();

				map.put("name", name);
                map.put("email", email);
		        map.put("number",number);
		        map.put("city", city);
		        // This map key is spelled Address with a capital A, unlike the camel-case keys
		        // around it.
		        map.put("Address", address);
		        map.put("pinCode", pinCode);
		        
		        ActivityUtils.saveUserData(activity, map);
				
				intent = new Intent(activity, WorkInfoActivity.class);
				startActivity(intent);
			}


			break;

		}
	}
}

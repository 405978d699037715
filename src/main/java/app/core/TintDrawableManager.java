package app.core;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import androidx.annotation.ColorInt;
import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

/**
 * Creates and manages tinted drawables.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
public final class TintDrawableManager {
	private static final boolean LOG_ENABLED = false;
	private static final String TAG = "AppCompatDrawableManag";
	/**
	 * Created lazily; every read and write of INSTANCE is inside a static synchronized method, so
	 * all of them hold the class lock.
	 */
	private static TintDrawableManager INSTANCE;
	private static final PorterDuff.Mode DEFAULT_MODE = PorterDuff.Mode.SRC_IN;

	public static PorterDuff.Mode getDefaultMode() {
		return DEFAULT_MODE;
	}

	/**
	 * The first call builds the singleton; later calls return the same instance.
	 */
	public static synchronized TintDrawableManager getInstance() {
		if (INSTANCE == null) {
			createInstance();
		}
		return INSTANCE;
	}

	/**
	 * Synchronized on the class, so it shares a lock with getInstance and createInstance.
	 */
	public static synchronized PorterDuffColorFilter getColorFilter(final int color, final PorterDuff.Mode mode) {
		return f6.l(color, mode);
	}

	/**
	 * Does nothing if an instance exists. The delegate is assigned before the callbacks are
	 * installed, so u is always called on a non-null delegate.
	 */
	public static synchronized void createInstance() {
		if (INSTANCE == null) {
			(INSTANCE = new TintDrawableManager()).delegate = f6.h();
			INSTANCE.delegate.u(new f6
					.f() {
				// Id groups checked by linear scans in containsId.
				private final int[]
						colorControlIds = {m2
						.g.y0, m2
						.g.w0, m2
						.g.a},
						editTextIds = {m2.g.y, m2.g
								.h0, m2
								.g.F, m2
								.g.A, m2
								.g.B, m2
								.g.E, m2
								.g.D},
						buttonIds = {m2.g
								.v0, m2
								.g.x0, m2
								.g.r, m2
								.g.r0, m2.g
								.s0, m2.g
								.t0, m2
								.g.u0},
						seekBarIds = {m2.g
								.X, m2
								.g.p, m2
								.g.W},
						toolbarIconIds = {m2
								.g.p0, m2
								.g.z0},
						switchIds = {m2.g
								.d, m2.g.j, m2
								.g.e, m2.g.k};

				private boolean containsId(int[] array, final int n) {
					for (final int i : array) {
						if (i == n) {
							return true;
						}
					}
					return false;
				}

				private ColorStateList createDefaultColorStateList(@NonNull final Context context) {
					return this.createColorStateList(context, 0);
				}

				private ColorStateList createColorStateList(@NonNull final Context context, @ColorInt final int n) {
					// ColorStateList uses the first entry whose state set matches, so the order of
					// these four pairs sets their priority. The last entry holds the colour passed
					// in.
					final int[][] array = new int[4][];
					final int[] array2 = new int[4];
					final int d = m6.d(context, m2.c.E0);
					final int c = m6.c(context, m2.c.C0);
					array[0] = m6.c;
					array2[0] = c;
					array[1] = m6.f;
					array2[1] = mj.t(d, n);
					array[2] = m6.d;
					array2[2] = mj.t(d, n);
					array[3] = m6.j;
					array2[3] = n;
					return new ColorStateList(array, array2);
				}

				private ColorStateList createColorControlStateList(@NonNull final Context context) {
					return this.createColorStateList(context, m6.d(context, m2.c.A0));
				}

				private ColorStateList createAccentColorStateList(@NonNull final Context context) {
					return this.createColorStateList(context, m6.d(context, m2.c.C0));
				}

				private ColorStateList createButtonColorStateList(final Context context) {
					final int[][] array = new int[3][];
					final int[] array2 = new int[3];
					final ColorStateList colors = m6.f(context, m2.c.J0);
					// A stateful list supplies its own colour for m6.c and its default colour.
					// Otherwise both are read from the same attribute, through m6.c and m6.d.
					if (colors != null && colors.isStateful()) {
						array[0] = m6.c;
						array2[0] = colors.getColorForState(array[0], 0);
						array[1] = m6.g;
						array2[1] = m6.d(context, m2.c.D0);
						array[2] = m6.j;
						array2[2] = colors.getDefaultColor();
					} else {
						array[0] = m6.c;
						array2[0] = m6.c(context, m2.c.J0);
						array[1] = m6.g;
						array2[1] = m6.d(context, m2.c.D0);
						array[2] = m6.j;
						array2[2] = m6.d(context, m2.c.J0);
					}
					return new ColorStateList(array, array2);
				}

				private LayerDrawable createTiledLayer(@NonNull final f6 f6, @NonNull final Context context, @DimenRes final int n) {
					final int dimensionPixelSize = context.getResources().getDimensionPixelSize(n);
					final Drawable primary = f6.j(context, m2.g.l0);
					final Drawable secondary = f6.j(context, m2.g.m0);
					BitmapDrawable bitmapDrawable;
					BitmapDrawable bitmapDrawable2;
					// A bitmap of exactly the dimension size is reused as is; anything else is
					// drawn into a new ARGB_8888 square of that size.
					if (primary instanceof BitmapDrawable && primary.getIntrinsicWidth() == dimensionPixelSize && primary.getIntrinsicHeight() == dimensionPixelSize) {
						bitmapDrawable = (BitmapDrawable) primary;
						// Shares the bitmap with the first layer, but only this layer gets the
						// repeat tile mode.
						bitmapDrawable2 = new BitmapDrawable(bitmapDrawable.getBitmap());
					} else {
						final Bitmap bitmap = Bitmap.createBitmap(dimensionPixelSize, dimensionPixelSize, Bitmap.Config.ARGB_8888);
						final Canvas canvas = new Canvas(bitmap);
						primary.setBounds(0, 0, dimensionPixelSize, dimensionPixelSize);
						primary.draw(canvas);
						bitmapDrawable = new BitmapDrawable(bitmap);
						bitmapDrawable2 = new BitmapDrawable(bitmap);
					}
					// Repeats only along X; Y keeps the default tile mode.
					bitmapDrawable2.setTileModeX(Shader.TileMode.REPEAT);
					BitmapDrawable bitmapDrawable3;
					if (secondary instanceof BitmapDrawable && secondary.getIntrinsicWidth() == dimensionPixelSize && secondary.getIntrinsicHeight() == dimensionPixelSize) {
						bitmapDrawable3 = (BitmapDrawable) secondary;
					} else {
						final Bitmap bitmap2 = Bitmap.createBitmap(dimensionPixelSize, dimensionPixelSize, Bitmap.Config.ARGB_8888);
						final Canvas canvas2 = new Canvas(bitmap2);
						secondary.setBounds(0, 0, dimensionPixelSize, dimensionPixelSize);
						secondary.draw(canvas2);
						bitmapDrawable3 = new BitmapDrawable(bitmap2);
					}
					// Layer order is background, secondary, top. e() finds these layers again by
					// the ids set below, so both places must use the same ids.
					final LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{bitmapDrawable, bitmapDrawable3, bitmapDrawable2});
					layerDrawable.setId(0, 16908288);
					layerDrawable.setId(1, 16908303);
					layerDrawable.setId(2, 16908301);
					return layerDrawable;
				}

				// mutate() is called only when w5.a accepts the drawable; otherwise the filter
				// goes on the passed instance. A null mode falls back to SRC_IN.
				private void applyTint(final Drawable drawable, final int n, PorterDuff.Mode defaultMode) {
					Drawable mutate = drawable;
					if (w5.a(drawable)) {
						mutate = drawable.mutate();
					}
					if (defaultMode == null) {
						defaultMode = getDefaultMode();
					}
					mutate.setColorFilter(getColorFilter(n, defaultMode));
				}

				// Picks the attribute, mode and alpha by id. For an id in none of the groups, it
				// returns false and leaves the drawable untouched.
				@Override
				public boolean a(@NonNull final Context context, final int n, @NonNull final Drawable drawable) {
					PorterDuff.Mode mode = getDefaultMode();
					int colorAttr = android.R.attr.colorBackground;
					int alpha;
					boolean tint;
					if (this.containsId(this.colorControlIds, n)) {
						colorAttr = m2.c.F0;
						// -1 means leave the drawable's alpha unchanged.
						alpha = -1;
						tint = true;
					} else if (this.containsId(this.buttonIds, n)) {
						colorAttr = m2.c.D0;
						alpha = -1;
						tint = true;
					} else if (this.containsId(this.seekBarIds, n)) {
						// The seek bar group keeps the colorBackground attribute but blends with
						// MULTIPLY.
						mode = PorterDuff.Mode.MULTIPLY;
						alpha = -1;
						tint = true;
					} else if (n == m2.g.L) {
						colorAttr = android.R.attr.colorForeground;
						// 40.8 is 16% of 255; rounding gives alpha 41.
						alpha = Math.round(40.8f);
						tint = true;
					} else if (n != m2.g.t) {
						alpha = -1;
						tint = false;
						colorAttr = 0;
					} else {
						alpha = -1;
						tint = true;
					}
					if (!tint) {
						return false;
					}
					Drawable mutate = drawable;
					if (w5.a(drawable)) {
						mutate = drawable.mutate();
					}
					mutate.setColorFilter(getColorFilter(m6.d(context, colorAttr), mode));
					if (alpha != -1) {
						mutate.setAlpha(alpha);
					}
					return true;
				}

				// Only m2.g.n0 gets a mode; every other id gets null.
				@Override
				public PorterDuff.Mode b(final int n) {
					PorterDuff.Mode multiply = null;
					if (n == m2.g.n0) {
						multiply = PorterDuff.Mode.MULTIPLY;
					}
					return multiply;
				}

				// Builds layered drawables for four ids and returns null for all others.
				@Override
				public Drawable c(@NonNull final f6 f6, @NonNull final Context context, final int n) {
					if (n == m2.g.q) {
						return new LayerDrawable(new Drawable[]{f6.j(context, m2.g.p), f6.j(context, m2.g.r)});
					}
					if (n == m2.g.Z) {
						return this.createTiledLayer(f6, context, m2.f.h0);
					}
					if (n == m2.g.Y) {
						return this.createTiledLayer(f6, context, m2.f.i0);
					}
					if (n == m2.g.a0) {
						return this.createTiledLayer(f6, context, m2.f.j0);
					}
					return null;
				}

				// Checks run in order and the first match wins. Ids not listed get null.
				@Override
				public ColorStateList d(@NonNull final Context context, final int n) {
					if (n == m2.g.u) {
						return f3.c(context, m2.e.v);
					}
					if (n == m2.g.o0) {
						return f3.c(context, m2.e.y);
					}
					if (n == m2.g.n0) {
						return this.createButtonColorStateList(context);
					}
					if (n == m2.g.i) {
						return this.createAccentColorStateList(context);
					}
					if (n == m2.g.c) {
						return this.createDefaultColorStateList(context);
					}
					if (n == m2.g.h) {
						return this.createColorControlStateList(context);
					}
					if (n == m2.g.j0 || n == m2.g.k0) {
						return f3.c(context, m2.e.x);
					}
					if (this.containsId(this.editTextIds, n)) {
						return m6.f(context, m2.c.F0);
					}
					if (this.containsId(this.toolbarIconIds, n)) {
						return f3.c(context, m2.e.u);
					}
					if (this.containsId(this.switchIds, n)) {
						return f3.c(context, m2.e.t);
					}
					if (n == m2.g.g0) {
						return f3.c(context, m2.e.w);
					}
					return null;
				}

				// For these ids the drawable must be a LayerDrawable, or the cast throws
				// ClassCastException. Returns false for any other id.
				@Override
				public boolean e(@NonNull final Context context, final int n, @NonNull final Drawable drawable) {
					if (n == m2.g.i0) {
						final LayerDrawable layerDrawable = (LayerDrawable) drawable;
						this.applyTint(layerDrawable.findDrawableByLayerId(16908288), m6.d(context, m2.c.F0), getDefaultMode());
						this.applyTint(layerDrawable.findDrawableByLayerId(16908303), m6.d(context, m2.c.F0), getDefaultMode());
						this.applyTint(layerDrawable.findDrawableByLayerId(16908301), m6.d(context, m2.c.D0), getDefaultMode());
						return true;
					}
					if (n == m2.g.Z || n == m2.g.Y || n == m2.g.a0) {
						final LayerDrawable layerDrawable2 = (LayerDrawable) drawable;
						// Unlike the m2.g.i0 case above, the background colour here comes from
						// m6.c and not m6.d.
						this.applyTint(layerDrawable2.findDrawableByLayerId(16908288), m6.c(context, m2.c.F0), getDefaultMode());
						this.applyTint(layerDrawable2.findDrawableByLayerId(16908303), m6.d(context, m2.c.D0), getDefaultMode());
						this.applyTint(layerDrawable2.findDrawableByLayerId(16908301), m6.d(context, m2.c.D0), getDefaultMode());
						return true;
					}
					return false;
				}
			});
		}
	}

	/**
	 * Not synchronized and needs no instance; it goes straight to f6.w.
	 */
	public static void tintDrawable(Drawable d, p6 tint, int[] handle) {
		f6.w(d, tint, handle);
	}

	/**
	 * Assigned once in createInstance before any instance method can reach it.
	 */
	private f6 delegate;

	public synchronized Drawable getDrawable(@NonNull Context context, @DrawableRes int id) {
		return this.delegate.j(context, id);
	}

	public synchronized Drawable getDrawableIfKnown(@NonNull Context context, @DrawableRes int id, boolean failIfNotKnown) {
		return this.delegate.k(context, id, failIfNotKnown);
	}

	public synchronized ColorStateList getColorStateList(@NonNull Context context, @DrawableRes int id) {
		return this.delegate.m(context, id);
	}

	public synchronized void clearCaches(@NonNull Context context) {
		this.delegate.s(context);
	}

	public synchronized Drawable getDrawableForTheme(@NonNull Context context, @NonNull w6 resources, @DrawableRes int id) {
		return this.delegate.t(context, resources, id);
	}

	/**
	 * Not synchronized, unlike the other calls to the delegate.
	 */
	public boolean tintDrawableIfKnown(@NonNull Context context, @DrawableRes int id, @NonNull Drawable drawable) {
		return this.delegate.x(context, id, drawable);
	}
}

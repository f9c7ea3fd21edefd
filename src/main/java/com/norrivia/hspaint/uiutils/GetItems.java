/*
 * Maps a palette index to one of the numbered mipmap images, and tints a drawable resource into an
 * ImageView. paintViewId is a pure lookup with no state. setImageColor loads, copies and tints a
 * resource on each call. The two methods share nothing and can be called in any order. The index
 * passed to paintViewId is a position, not a color value, whereas setImageColor expects an actual
 * color int.
 */
package com.norrivia.hspaint.uiutils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.widget.ImageView;

import com.norrivia.hspaint.R;

public class GetItems {

	/**
	 * Indices 0 to 38 pick the even-numbered images, index n giving image 2n, and indices 39 to 77
	 * pick the odd-numbered ones, index n giving image 2(n-39)+1; for example 5 gives img_0010b
	 * and 40 gives img_0003b. Negative indices and any above 77 fall through every branch and
	 * return the default img_0000b, the same as index 0.
	 */
	public static int paintViewId(int color) {
		// The default covers indices outside 0 to 77, so the method never returns an unset id.
		int paintViewId = R.mipmap.img_0000b;
		if (color == 0) {
			paintViewId = R.mipmap.img_0000b;
		} else if (color == 1) {
			paintViewId = R.mipmap.img_0002b;
		} else if (color == 2) {
			paintViewId = R.mipmap.img_0004b;
		} else if (color == 3) {
			paintViewId = R.mipmap.img_0006b;
		} else if (color == 4) {
			paintViewId = R.mipmap.img_0008b;
		} else if (color == 5) {
			paintViewId = R.mipmap.img_0010b;
		} else if (color == 6) {
			paintViewId = R.mipmap.img_0012b;
		} else if (color == 7) {
			paintViewId = R.mipmap.img_0014b;
		} else if (color == 8) {
			paintViewId = R.mipmap.img_0016b;
		} else if (color == 9) {
			paintViewId = R.mipmap.img_0018b;
		} else if (color == 10) {
			paintViewId = R.mipmap.img_0020b;
		} else if (color == 11) {
			paintViewId = R.mipmap.img_0022b;
		} else if (color == 12) {
			paintViewId = R.mipmap.img_0024b;
		} else if (color == 13) {
			paintViewId = R.mipmap.img_0026b;
		} else if (color == 14) {
			paintViewId = R.mipmap.img_0028b;
		} else if (color == 15) {
			paintViewId = R.mipmap.img_0030b;
		} else if (color == 16) {
			paintViewId = R.mipmap.img_0032b;
		} else if (color == 17) {
			paintViewId = R.mipmap.img_0034b;
		} else if (color == 18) {
			paintViewId = R.mipmap.img_0036b;
		} else if (color == 19) {
			paintViewId = R.mipmap.img_0038b;
		} else if (color == 20) {
			paintViewId = R.mipmap.img_0040b;
		} else if (color == 21) {
			paintViewId = R.mipmap.img_0042b;
		} else if (color == 22) {
			paintViewId = R.mipmap.img_0044b;
		} else if (color == 23) {
			paintViewId = R.mipmap.img_0046b;
		} else if (color == 24) {
			paintViewId = R.mipmap.img_0048b;
		} else if (color == 25) {
			paintViewId = R.mipmap.img_0050b;
		} else if (color == 26) {
			paintViewId = R.mipmap.img_0052b;
		} else if (color == 27) {
			paintViewId = R.mipmap.img_0054b;
		} else if (color == 28) {
			paintViewId = R.mipmap.img_0056b;
		} else if (color == 29) {
			paintViewId = R.mipmap.img_0058b;
		} else if (color == 30) {
			paintViewId = R.mipmap.img_0060b;
		} else if (color == 31) {
			paintViewId = R.mipmap.img_0062b;
		} else if (color == 32) {
			paintViewId = R.mipmap.img_0064b;
		} else if (color == 33) {
			paintViewId = R.mipmap.img_0066b;
		} else if (color == 34) {
			paintViewId = R.mipmap.img_0068b;
		} else if (color == 35) {
			paintViewId = R.mipmap.img_0070b;
		} else if (color == 36) {
			paintViewId = R.mipmap.img_0072b;
		} else if (color == 37) {
			paintViewId = R.mipmap.img_0074b;
		} else if (color == 38) {
			paintViewId = R.mipmap.img_0076b;
		} else if (color == 39) {
			// The sequence restarts here at the odd images: 39 maps to 1, and each later index
			// adds two.
			paintViewId = R.mipmap.img_0001b;
		} else if (color == 40) {
			paintViewId = R.mipmap.img_0003b;
		} else if (color == 41) {
			paintViewId = R.mipmap.img_0005b;
		} else if (color == 42) {
			paintViewId = R.mipmap.img_0007b;
		} else if (color == 43) {
			paintViewId = R.mipmap.img_0009b;
		} else if (color == 44) {
			paintViewId = R.mipmap.img_0011b;
		} else if (color == 45) {
			paintViewId = R.mipmap.img_0013b;
		} else if (color == 46) {
			paintViewId = R.mipmap.img_0015b;
		} else if (color == 47) {
			paintViewId = R.mipmap.img_0017b;
		} else if (color == 48) {
			paintViewId = R.mipmap.img_0019b;
		} else if (color == 49) {
			paintViewId = R.mipmap.img_0021b;
		} else if (color == 50) {
			paintViewId = R.mipmap.img_0023b;
		} else if (color == 51) {
			paintViewId = R.mipmap.img_0025b;
		} else if (color == 52) {
			paintViewId = R.mipmap.img_0027b;
		} else if (color == 53) {
			paintViewId = R.mipmap.img_0029b;
		} else if (color == 54) {
			paintViewId = R.mipmap.img_0031b;
		} else if (color == 55) {
			paintViewId = R.mipmap.img_0033b;
		} else if (color == 56) {
			paintViewId = R.mipmap.img_0035b;
		} else if (color == 57) {
			paintViewId = R.mipmap.img_0037b;
		} else if (color == 58) {
			paintViewId = R.mipmap.img_0039b;
		} else if (color == 59) {
			paintViewId = R.mipmap.img_0041b;
		} else if (color == 60) {
			paintViewId = R.mipmap.img_0043b;
		} else if (color == 61) {
			paintViewId = R.mipmap.img_0045b;
		} else if (color == 62) {
			paintViewId = R.mipmap.img_0047b;
		} else if (color == 63) {
			paintViewId = R.mipmap.img_0049b;
		} else if (color == 64) {
			paintViewId = R.mipmap.img_0051b;
		} else if (color == 65) {
			paintViewId = R.mipmap.img_0053b;
		} else if (color == 66) {
			paintViewId = R.mipmap.img_0055b;
		} else if (color == 67) {
			paintViewId = R.mipmap.img_0057b;
		} else if (color == 68) {
			paintViewId = R.mipmap.img_0059b;
		} else if (color == 69) {
			paintViewId = R.mipmap.img_0061b;
		} else if (color == 70) {
			paintViewId = R.mipmap.img_0063b;
		} else if (color == 71) {
			paintViewId = R.mipmap.img_0065b;
		} else if (color == 72) {
			paintViewId = R.mipmap.img_0067b;
		} else if (color == 73) {
			paintViewId = R.mipmap.img_0069b;
		} else if (color == 74) {
			paintViewId = R.mipmap.img_0071b;
		} else if (color == 75) {
			paintViewId = R.mipmap.img_0073b;
		} else if (color == 76) {
			paintViewId = R.mipmap.img_0075b;
		} else if (color == 77) {
			paintViewId = R.mipmap.img_0077b;
		}
		// Each call walks the chain from the top, so a high index passes through up to 78
		// comparisons before it returns.
		return paintViewId;
	}

	/**
	 * @param context
	 * @param imageView The ImageView where you want to fill color
	 * @param drawableId Source icon
	 * @param color Color, to fill icon
	 */
	public static void setImageColor(Context context, ImageView imageView, int drawableId, int color) {
		// Loads a fresh Drawable for the resource id; an id that names no drawable resource makes
		// getResources throw Resources.NotFoundException.
		Drawable drawable = context.getResources().getDrawable(drawableId);
		// Wrapping lets DrawableCompat apply the tint on older API levels. The wrapped drawable,
		// not the original, must be the one handed to the view.
		// mutate keeps the tint off the state that other views of this resource share.
		drawable = DrawableCompat.wrap(drawable).mutate();
		// Unlike in paintViewId, color here is an ARGB color int, not a palette index; the default
		// SRC_IN tint mode keeps the image's alpha shape and replaces its colors with this one.
		DrawableCompat.setTint(drawable, color);
		// The view now shows the tinted copy; calling again with another color loads a new copy
		// rather than re-tinting this one.
		imageView.setImageDrawable(drawable);
	}
}

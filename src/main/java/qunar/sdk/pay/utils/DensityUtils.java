package qunar.sdk.pay.utils;

import android.content.Context;

public final class DensityUtils {

    private DensityUtils() {
    }

    /**
     * Rounds to the nearest pixel: 5 dp at density 1.5 gives 8 px.
     */
    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dpToPx(Context context, float dp) {
        return dip2px(context, dp);
    }
}

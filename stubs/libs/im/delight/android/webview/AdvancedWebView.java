// Stand-in for the im.delight.android.webview (Android-AdvancedWebView) library, which no registry serves: only the members this app calls.
package im.delight.android.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * The app uses only what WebView itself offers (loadUrl, layout params, postDelayed), so this is
 * a WebView that layouts can name by this class.
 */
public class AdvancedWebView extends WebView {

    /**
     * Only the layout-inflation constructor exists here. The real class can also be built in code
     * from just a Context.
     */
    public AdvancedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

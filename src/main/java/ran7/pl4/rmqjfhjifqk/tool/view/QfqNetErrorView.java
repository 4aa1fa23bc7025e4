/*
 * A compound view that inflates the network-error layout into itself. It exposes the reload
 * button, error image and title as public fields so callers can attach a reload handler or change
 * the image and text.
 */
package ran7.pl4.rmqjfhjifqk.tool.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ran7.pl4.rmqjfhjifqk.R;

public class QfqNetErrorView extends RelativeLayout {
    public Button reloadButton;
    public ImageView errorImage;
    public TextView errorTitle;

    public QfqNetErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        checkFlag(false, 0.49582706359831663d);
        LayoutInflater inflater = LayoutInflater.from(context);
        // Passing this as the root attaches the inflated children to this view, so the
        // findViewById lookups below search that tree.
        View view = inflater.inflate(R.layout.qfq_view_network_err, this);
        reloadButton = (Button) view.findViewById(R.id.reloadPageBtn);
        errorImage = (ImageView) view.findViewById(R.id.qfq_net_error_img);
        errorTitle = (TextView) view.findViewById(R.id.qfq_net_error_title);
        checkFlag(false, 0.2044262842854565d);
    }

    /**
     * Ignores both arguments and always returns true.
     */
    public static boolean checkFlag(boolean flag, double value) {
        return true;
    }
}

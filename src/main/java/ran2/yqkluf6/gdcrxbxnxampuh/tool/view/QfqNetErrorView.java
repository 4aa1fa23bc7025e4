/*
 * Inflates the network-error layout into this RelativeLayout and exposes its reload button, image
 * and title as public fields, so callers can attach a reload listener or change the picture and
 * text. Only the two-argument constructor exists, so the view is meant to be created from XML.
 */
package ran2.yqkluf6.gdcrxbxnxampuh.tool.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ran2.yqkluf6.gdcrxbxnxampuh.R;

public class QfqNetErrorView extends RelativeLayout {


    public Button reloadButton;

    public ImageView errorImage;


    public TextView errorTitle;


    public QfqNetErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Because this layout is passed as the root, the inflated views are attached directly and
        // the returned view is this layout itself.
        View view = LayoutInflater.from(context).inflate(R.layout.qfq_view_network_err, this);

        reloadButton = (Button) view.findViewById(R.id.reloadPageBtn);
        errorImage = (ImageView) view.findViewById(R.id.qfq_net_error_img);
        errorTitle = (TextView) view.findViewById(R.id.qfq_net_error_title);

    }

}

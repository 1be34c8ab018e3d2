// Stands in for MBridge's click handler: a View.OnClickListener whose subclasses take each click in onClick(View).
package com.mbridge.msdk.widget;

import android.view.View;

public abstract class ClickHandler implements View.OnClickListener {
}

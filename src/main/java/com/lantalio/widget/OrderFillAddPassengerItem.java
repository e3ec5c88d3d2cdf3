/*
 * Builds one passenger row for an order form. It inflates a layout into this LinearLayout and
 * binds the annotated child views. It then shows the name, a combined card-type-and-number line
 * and a gender icon. Finally it attaches a click listener on the edit icon and a long-click
 * listener on the left area, each given this row and a caller-supplied data object. The hosting
 * Context also serves as the edit listener.
 */
package com.lantalio.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lantalio.framework.utils.inject.ViewInject;
import com.lantalio.framework.utils.inject.ViewInjector;
import com.lantalio.qua.R;

public class OrderFillAddPassengerItem extends LinearLayout {
    @ViewInject(value = R.id.tv_name)
    TextView nameText;

    @ViewInject(value = R.id.tv_card_and_number)
    TextView cardAndNumberText;

    @ViewInject(value = R.id.iv_edit)
    ImageView editIcon;

    @ViewInject(value = R.id.iv_gender)
    ImageView genderIcon;

    @ViewInject(value = R.id.llt_left)
    LinearLayout leftLayout;

    /**
     * Read by initView to choose the gender drawable.
     */
    private boolean isMale;

    public OrderFillAddPassengerItem(Context context,
                                     boolean isMale,
                                     String name,
                                     String cardType,
                                     String cardNumber,
                                     Object data) {
        super(context);
        // Assigned before initView because initView reads it; in the other order the female icon
        // would always be shown.
        this.isMale = isMale;
        initView();
        nameText.setText(name);
        // Joined with one space, so "Passport" and "E123" give "Passport E123"; a null part is
        // rendered as the text "null".
        cardAndNumberText.setText(cardType + " " + cardNumber);
        // Throws ClassCastException unless the Context passed in implements ItemEditListener.
        editListener = ((ItemEditListener) context);
        editIcon.setOnClickListener(new PassengerClickListener(this, data));
        leftLayout.setOnLongClickListener(new PassengerLongClickListener(this, data));
    }

    /**
     * XML inflation path: isMale stays false, so the female icon is shown, and no text or
     * listeners are set.
     */
    public OrderFillAddPassengerItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    ItemEditListener editListener;

    private void initView() {
        inflate(getContext(), R.layout.inter_flight_order_fill_passenger_item,
                this);
        // Must follow inflation so the annotated fields can find their views.
        ViewInjector.inject(this);
        genderIcon.setImageDrawable(isMale ? getResources().getDrawable(R.drawable.passenger_male_icon) :
                getResources().getDrawable(R.drawable.passenger_female_icon));
    }
}

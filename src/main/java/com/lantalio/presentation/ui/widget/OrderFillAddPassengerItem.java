/*
 * A passenger row for the order form, showing a gender icon, the name, and the card type joined to
 * the card number. A click on the edit icon and a long press on the content area are each wired to
 * a listener built from this item and the caller's tag. The XML constructor leaves isMale false,
 * so it shows the female icon, no text and no listeners.
 */
package com.lantalio.presentation.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lantalio.qua.R;
import com.lantalio.utils.inject.InjectView;
import com.lantalio.utils.inject.ViewInjector;

public class OrderFillAddPassengerItem extends LinearLayout {

    @InjectView(id = R.id.iv_gender) ImageView genderIcon;

    @InjectView(id = R.id.tv_name) TextView nameText;

    @InjectView(id = R.id.tv_card_and_number) TextView cardAndNumberText;

    @InjectView(id = R.id.iv_edit) ImageView editIcon;

    @InjectView(id = R.id.llt_content) LinearLayout contentLayout;

    OrderItemEditListener editListener;

    private boolean isMale;

    public OrderFillAddPassengerItem(Context context, OrderItemEditListener listener, boolean isMale, String name, String cardType, String personCardId, Object tag) {
        super(context);
        // This must be set before initView, because initView picks the gender icon from it.
        this.isMale = isMale;
        initView();
        nameText.setText(name);
        // The two parts are joined by one space, so "ID" and "123" give "ID 123". A null part is
        // printed as "null".
        cardAndNumberText.setText(cardType+" "+personCardId);
        editListener = listener;
        editIcon.setOnClickListener(new PassengerClickListener(this, tag));
        contentLayout.setOnLongClickListener(new PassengerLongClickListener(this, tag));
    }

    public OrderFillAddPassengerItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.inter_flight_order_fill_passenger_item, this);
        ViewInjector.inject(this);
        // The icon is chosen once, when the view is built; later changes to isMale do not update
        // it.
        genderIcon.setImageDrawable(isMale? getResources().getDrawable(R.drawable.passenger_male_icon)
                : getResources().getDrawable(R.drawable.passenger_female_icon));
    }

}

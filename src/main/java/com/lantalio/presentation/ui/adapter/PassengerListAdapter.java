/*
 * Binds Passenger objects into list rows through TypedViewAdapter's createView and bindView hooks.
 * Each row shows the name, a card type label with a masked card number, a gender icon, and a
 * checkbox whose use depends on the mode passed in.
 */
package com.lantalio.presentation.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.lantalio.data.bean.booking.Passenger;
import com.lantalio.presentation.ui.adapter.base.TypedViewAdapter;
import com.lantalio.qua.R;
import com.lantalio.tools.ArrayUtils;
import com.lantalio.utils.StringUtils;

import java.util.Arrays;
import java.util.List;

public final class PassengerListAdapter extends TypedViewAdapter {
    public PassengerListAdapter(Context context, List<Passenger> countries, int choosePassengerMode) {
        super(context, countries);
        this.choosePassengerMode = choosePassengerMode;
        // card_name and card_type work as parallel arrays: a type's index in card_type selects the
        // label at the same index in card_name.
        cardNames = Arrays.asList(context.getResources().getStringArray(R.array.card_name));
        cardTypes = Arrays.asList(context.getResources().getStringArray(R.array.card_type));
    }

    private List<String> cardNames;
    private List<String> cardTypes;
    /**
     * Value 1 hides the checkbox; any other value shows the passenger's checked state.
     */
    private int choosePassengerMode;

    @Override
    protected View createView(ViewGroup parent) {
        return inflate(R.layout.inter_flight_passenger_list_item, parent);
    }

    @Override
    protected void bindView(View itemView, Context context, Object itemData, int position) {
        Passenger passenger = (Passenger) itemData;
        ((TextView) itemView.findViewById(R.id.tv_name)).setText(passenger.name);
        // The card line is set only when both arrays hold entries; otherwise the view keeps its
        // current text.
        if (!ArrayUtils.isEmpty(cardNames) && !ArrayUtils.isEmpty(cardTypes)) {
            TextView typeAndNum = (TextView) itemView.findViewById(R.id.tv_card_and_number);
            String cardNum = passenger.getCardno();
            // Numbers longer than four characters keep their first two and last two characters,
            // with StringUtils.stars(length - 4) between them; a ten-character number gets
            // stars(6). Shorter or empty numbers are shown as they are.
            if (!TextUtils.isEmpty(cardNum) && cardNum.length() > 4) {
                cardNum = cardNum.substring(0, 2) + StringUtils.stars(cardNum.length() - 4) + cardNum.substring(cardNum.length() - 2, cardNum.length());
            }
            int typeIndex = cardTypes.indexOf(passenger.cardType);
            // A card type missing from card_type gives an empty label, leaving only the two spaces
            // and the number.
            String typeName = typeIndex >= 0 ? cardNames.get(typeIndex) : "";
            typeAndNum.setText(typeName + "  " + cardNum);
        }
        ((ImageView) itemView.findViewById(R.id.iv_gender))
                .setImageDrawable(passenger.isMale() ?
                        context.getResources().getDrawable(R.drawable.passenger_male_icon) :
                        context.getResources().getDrawable(R.drawable.passenger_female_icon));

        if (choosePassengerMode == 1) {
            // INVISIBLE keeps the checkbox's space, so the row layout matches the other mode.
            itemView.findViewById(R.id.checkbox).setVisibility(View.INVISIBLE);
        }
        else {
            CheckBox cb = (CheckBox) itemView.findViewById(R.id.checkbox);
            cb.setChecked(passenger.isChecked);
        }
    }
}

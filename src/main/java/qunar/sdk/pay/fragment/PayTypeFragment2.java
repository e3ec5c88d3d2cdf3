/*
 * Builds the pay-method picker screen: a header with a title and back button, one row per pay type
 * (one row per bank card for types 3 and 7), and a hidden tail. setupContent reads the pay type
 * list from the shared PayModel, passes it to PayTypeFilter, then inflates rows whose tags carry
 * the data onClick reads back. A click stores the chosen type in the model, plus the card's
 * pbankId for card rows, and navigates to a new PayTypeFragment tagged "OrderPayFragment". Back
 * does the same if a type is already selected, otherwise calls qBackForResult with action
 * "qunar_pay_action", code 4 and RESULT_OK.
 */
package qunar.sdk.pay.fragment;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import qunar.sdk.pay.R;
import qunar.sdk.pay.data.response.PayInfo;
import qunar.sdk.pay.utils.DensityUtils;
import qunar.sdk.pay.utils.PayTypeFilter;
import qunar.sdk.pay.view.customview.DividingLineView;
import qunar.sdk.pay.data.response.PayInfo$BankCard;
import qunar.sdk.pay.data.response.PayInfo$CommonCardPayTypeInfo;
import qunar.sdk.pay.data.response.PayInfo$PayPalPayTypeInfo;
import qunar.sdk.pay.data.response.PayInfo$PayTypeInfo;

public class PayTypeFragment2 extends BaseFragment {


    private LinearLayout typeOneItem;
    private ImageView backButton;
    private ImageView closeButton;

    private TextView titleView; //标题
    private TextView subtitleView;

    private LinearLayout typeEightItem;
    private LinearLayout typeNineItem;
    private LinearLayout typeFiveItem;


    @Override
    protected void setupHeader() {
        // The head layout must be inflated before the lookups below, because every header view
        // comes from it.
        payView.inflateHead(R.layout.qmp_sdk_headview);
        //头部
        titleView = (TextView) payView.getHeadView().findViewById(R.id.qmp_sdk_show_title);
        subtitleView = (TextView) payView.getHeadView().findViewById(R.id.qmp_sdk_show_subtitle);
        backButton = (ImageView) payView.getHeadView().findViewById(R.id.qmp_sdk_mainview_back);
        closeButton = (ImageView) payView.getHeadView().findViewById(R.id.qmp_sdk_mainview_close);
        backButton.setVisibility(View.VISIBLE);
        // INVISIBLE rather than GONE, so the close button keeps its space in the header layout
        // while hidden.
        closeButton.setVisibility(View.INVISIBLE);

        subtitleView.setVisibility(View.GONE);

        titleView.setVisibility(View.VISIBLE);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
        titleView.setText(getResources().getString(R.string.qmp_sdk_choose_pay_type));

        // Only the back button gets a listener here; the close button never does.
        backButton.setOnClickListener(this);

        super.setupHeader();

    }

    @Override
    protected void setupContent() {

        // getPayTypeList returns the model's own list, not a copy, so any entry the filter removes
        // is also gone for later model calls such as findPayTypeByType and hasSingleCard.
        List<PayInfo$PayTypeInfo> typeInfoList = payModel().getPayTypeList();

        // 移除不支持的类型
        PayTypeFilter.removeUnsupportedPayTypes(activity, getCashier().getAppId(), typeInfoList);

        // Full-width divider 0.6 dp tall, converted to pixels for the current screen density.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                DensityUtils.dpToPx(activity, 0.6f)
        );

        DividingLineView dividingLineView = new DividingLineView(activity);
        dividingLineView.setLayoutParams(params);
        payView.getContentView().addView(dividingLineView);//支付方式上方加一条线条

        for (int i = 0, size = typeInfoList.size(); i < size; i++) {
            PayInfo$PayTypeInfo info = typeInfoList.get(i);
            switch (info.type) {
                // Types 1 and 6 share one field, as does each of 5, 8 and 9. A field keeps only
                // the last row built for it, so onClick also matches plain rows by their view
                // tag.
                case 1:
                case 6:
                    typeOneItem = createPayItemView(info);
                    payView.getContentView().addView(typeOneItem);
                    typeOneItem.setOnClickListener(this);
                    break;
                case 3:
                case 7://如果是对应的那几种type就使用不同子项目进行填充
                    // Types 3 and 7 must arrive as CommonCardPayTypeInfo or these casts throw; an
                    // empty bankCards list adds no rows for that type.
                    for (int j = 0; j < ((PayInfo$CommonCardPayTypeInfo) info).bankCards.size(); j++) {
                        PayInfo$BankCard card = ((PayInfo$CommonCardPayTypeInfo) info).bankCards.get(j);
                        LinearLayout commonCard = createBankCardItemView((PayInfo$CommonCardPayTypeInfo) info, card);
                        payView.getContentView().addView(commonCard);//支付所使用的银行卡
                        commonCard.setOnClickListener(this);
                    }
                    break;
                case 5:
                    typeFiveItem = createPayItemView(info);
                    payView.getContentView().addView(typeFiveItem);
                    typeFiveItem.setOnClickListener(this);
                    break;
                case 8:
                    typeEightItem=createPayItemView(info);
                    payView.getContentView().addView(typeEightItem);
                    typeEightItem.setOnClickListener(this);
                    break;
                case 9:
                    typeNineItem=createPayItemView(info);
                    payView.getContentView().addView(typeNineItem);
                    typeNineItem.setOnClickListener(this);
                    break;
                // Any other type gets no row and cannot be chosen on this screen.
                default:
                    break;

            }
        }
        super.setupContent();
    }

    @Override
    protected void setupTail() {
        payView.getTailView().setVisibility(View.GONE);
        super.setupTail();
    }


    /**
     * Row for a non-card pay type; its plain tag is the info object itself, which onClick casts
     * back to the selected type.
     */
    private LinearLayout createPayItemView(PayInfo$PayTypeInfo info) {
        LayoutInflater mInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with a null parent means the attributes on the layout's root are not applied
        // against a container here.
        View convertView = mInflater.inflate(R.layout.qmp_sdk_fastview_payitem, null);
        TextView tvPaymenutTitle = (TextView) convertView
                .findViewById(R.id.qmp_sdk_paymenutitle);// 支付区域标题
        TextView tvActiveTitle = (TextView) convertView
                .findViewById(R.id.qmp_sdk_activetitle);// 支付区域副标题
        String title = info.menu;// 初始化支付菜单

        String activeTitle = "";

        // PayPal rows show the service charge notice as the subtitle; other rows show the activity
        // title, with null or empty becoming "".
        if (info instanceof PayInfo$PayPalPayTypeInfo) {
            activeTitle = ((PayInfo$PayPalPayTypeInfo) info).serviceChargeNotice;
        } else {
            activeTitle = TextUtils.isEmpty(info.activityTitle) ? "" : info.activityTitle; // 获取活动菜单，优惠等活动信息
        }
        // 初始化主标题
        tvPaymenutTitle.setText(title);
        // 初始化副标题(活动，优惠等信息)
        tvActiveTitle.setText(activeTitle);
        convertView.setTag(info);
        return (LinearLayout) convertView;
    }

    /**
     * Card rows use keyed tags only, so their plain getTag() is null and onClick handles them in
     * its final branch. Example: bankName "City Bank (Savings)", tail "1234" gives "City Bank
     * Savings (1234)", leaving only the tail in parentheses.
     */
    private LinearLayout createBankCardItemView(PayInfo$CommonCardPayTypeInfo info, PayInfo$BankCard mBankCard) {
        LayoutInflater mInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View convertView = mInflater.inflate(R.layout.qmp_sdk_fastview_payitem, null);
        TextView tvPaymenutTitle = (TextView) convertView.findViewById(R.id.qmp_sdk_paymenutitle);// 支付区域标题
        String title = "";// 初始化支付菜单
        title = stripParentheses(mBankCard.bankName) + "(" + mBankCard.bankCardTail + ")";
        // 初始化主标题
        tvPaymenutTitle.setText(title);
        convertView.setTag(R.id.qmp_sdk_select_paytypeinfo, info);
        convertView.setTag(R.id.qmp_sdk_select_pbankid, mBankCard.pbankId);
        return (LinearLayout) convertView;
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Every row from createPayItemView matches through its tag, and this is the only branch
        // that casts the plain tag, so rows reaching it must carry a PayTypeInfo tag.
        if(v.equals(typeOneItem)||v.equals(typeFiveItem)||v.equals(typeEightItem)||v.equals(typeNineItem)||v.getTag() instanceof PayInfo$PayTypeInfo){
            payModel().setSelectedPayType((PayInfo$PayTypeInfo) v.getTag());
            navigator().navigateTo(new PayTypeFragment(), "OrderPayFragment");
        }else if(v==backButton){
            // The model starts with the first listed type selected, so this is null only if
            // something has set the selection to null.
            if(payModel().getSelectedPayType()!=null){
                navigator().navigateTo(new PayTypeFragment(), "OrderPayFragment");
            }else{
                activity.qBackForResult("qunar_pay_action", 4, Activity.RESULT_OK);
            }
        }else{
            // The selection must be stored before the cast on the next line, because the cast
            // reads it back from the model.
            if(v.getTag(R.id.qmp_sdk_select_paytypeinfo) instanceof  PayInfo$CommonCardPayTypeInfo){
                payModel().setSelectedPayType((PayInfo$PayTypeInfo) v.getTag(R.id.qmp_sdk_select_paytypeinfo));
                PayInfo$CommonCardPayTypeInfo info = (PayInfo$CommonCardPayTypeInfo) payModel().getSelectedPayType();
                // cPbankId is written on the shared type object, so picking another card of the
                // same type overwrites the previous card id.
                info.cPbankId = (String) v.getTag(R.id.qmp_sdk_select_pbankid);
                navigator().navigateTo(new PayTypeFragment(), "OrderPayFragment");
            }
        }

    }

    /**
     * Replaces each parenthesis with a space so the card tail appended after it is the only
     * parenthesized part; null is returned unchanged.
     */
    public static String stripParentheses(String bankName) {
        return bankName != null ? bankName.replace("(", " ").replace(")", " ") : bankName;
    }
}

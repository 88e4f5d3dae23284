/*
 * Drives a checkout screen for one purchase, named by the "itemid" and "num" intent extras. The
 * purchase can be paid from the in-app coin balance, through an installed payment app, by bank
 * card (request codes 6, 7 and 8), by remittance, or by one or more prepaid cards. onCreate loads
 * the autocomplete history from preferences, reads the extras and the user's balance, builds and
 * wires every view in initViews, then requests the bank list. Collapsible sections open through
 * toggleSection, which first closes the others via hideSectionsExcept, and every click is routed
 * by view id through onClick. onClick validates inputs, then hands requests to PaymentManager
 * together with responseHandler, or runs HttpTask calls with their callbacks. Queued prepaid cards
 * live both as rows in addedCardsContainer and as entries in addedCardItems, and the two must stay
 * in the same order.
 */
package com.example.ailpro.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.example.ailpro.R;
import com.example.ailpro.adapter.StringListAdapter;
import com.example.ailpro.model.UserInfo;
import com.example.ailpro.util.AppUtils;
import com.example.ailpro.util.PrefsUtil;
import com.example.ailpro.util.ToastUtil;
import com.example.ailpro.view.GridViewForScrollView;
import com.example.ailpro.view.LoadingHelper;

import cn.cynonex.util.Crypto;
import cn.cynonex.util.DeviceInfo;
import cn.cynonex.util.HttpTask;
import cn.cynonex.util.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The activity is its own OnClickListener, so every view registered in initViews lands in the
 * single onClick switch on view id.
 */
public class ChoosePayStyleActivity extends BaseActivity implements View.OnClickListener{
	
	/**
	 * Carrier choice; onClick checks one of the three by hand and stores its code in carrier.
	 */
	RadioButton szxRadio;
	RadioButton unicomRadio;
	RadioButton telecomRadio;
	/**
	 * Card face-value choice; onClick checks exactly one of the six by hand and stores the value
	 * in amount.
	 */
	RadioButton amount30Radio;
	RadioButton amount50Radio;
	RadioButton amount100Radio;
	RadioButton amount200Radio;
	RadioButton amount300Radio;
	RadioButton amount500Radio;
	
	ImageView sectionFiveArrow;
	ImageView sectionSixArrow;
	ImageView sectionSevenArrow;
	ImageView sectionEightArrow;
	
	ImageView itemGridArrow;
	
	/**
	 * Header and body layouts of the collapsible sections; toggleSection flips a body's visibility
	 * and the matching arrow image between arrow_down and arrow_up.
	 */
	LinearLayout bankSectionOneHeader;
	LinearLayout bankSectionOneBody;
	LinearLayout bankSectionOneHeaderRow;
	LinearLayout bankSectionTwoHeader;
	LinearLayout bankSectionThreeBody;
	LinearLayout bankSectionFourBody;
	LinearLayout sectionFiveHeader;
	LinearLayout sectionFiveBody;
	LinearLayout sectionSixHeader;
	LinearLayout sectionSixBody;
	LinearLayout sectionSevenHeader;
	LinearLayout sectionSevenBody;
	LinearLayout sectionEightHeader;
	LinearLayout sectionEightBody;
	
	LinearLayout alipayOption;
	LinearLayout wechatOption;
	LinearLayout addCardLayout;
	LinearLayout addedCardsContainer;
	
	ImageView bankSectionOneArrow;
	ImageView bankSectionTwoArrow;
	ImageView alipayIcon;
	ImageView wechatIcon;
	
	ImageView bankGridOneArrow;
	ImageView bankGridTwoArrow;
	ImageView bankGridThreeArrow;
	
	Button alipayButton;
	Button wechatButton;
	Button payButton;
	Button submitCardButton;
	Button submitButtonOne;
	Button submitButtonTwo;
	Button submitButtonThree;
	Button remitButton;
	
	TextView balanceView;
	TextView balanceNoticeView;
	
	TextView bankNameViewOne;
	TextView bankNameViewTwo;
	TextView bankNameViewThree;
	TextView giftItemToggle;
	
	EditText cardTotalInput;
	EditText payerNameInput;
	EditText payerPhoneInput;
	EditText serialNumberInput;
	EditText cardPasswordInput;
	
	AutoCompleteTextView idNumberInputOne;
	AutoCompleteTextView idNumberInputTwo;
	AutoCompleteTextView idNumberInputThree;
	
	AutoCompleteTextView cardNumberInputOne;
	AutoCompleteTextView cardNumberInputTwo;
	AutoCompleteTextView cardNumberInputThree;
	
	AutoCompleteTextView phoneInputOne;
	AutoCompleteTextView phoneInputTwo;
	AutoCompleteTextView phoneInputThree;
	
	AutoCompleteTextView holderNameInputOne;
	AutoCompleteTextView holderNameInputTwo;
	AutoCompleteTextView holderNameInputThree;

	TextView agreementLinkOne;
	TextView agreementLinkTwo;
	TextView agreementLinkThree;
	
	TextView priceLabel;
	TextView totalPriceLabel;
	
	GridViewForScrollView bankGridOne;
	GridViewForScrollView bankGridTwo;
	GridViewForScrollView bankGridThree;
	GridViewForScrollView rechargeItemGrid;
	
	/**
	 * Set to this in onCreate before initViews, which needs it for the recharge grid adapter; it
	 * is also the context handed to PaymentManager and HttpTask.
	 */
	Context context4;
	
	UserInfo userInfo;

	private TextView userInfoView;
	
	private TextView reductionLabelOne;
	private TextView reductionLabelTwo;
	private TextView reductionLabelThree;
	
	/**
	 * Current carrier code, starting at the one whose radio initViews checks; it is sent with
	 * prepaid cards and copied into each queued card entry.
	 */
	String carrier = "SZX";
	/**
	 * Current card face value as a string, starting at "30" to match the radio that initViews
	 * checks.
	 */
	String amount = "30";
	
	String itemId;
	String quantity;
	
	ArrayList pendingList = new ArrayList();
	
	/**
	 * Queue of prepaid cards, keyed by Integer 0..n-1 in insertion order, each value being
	 * "carrier,amount,serial,password". Key i must describe the same card as child view i of
	 * addedCardsContainer, because removeCardItem removes both at the same index. None of the four
	 * fields may contain a comma, since btn_card_submit splits entries on commas.
	 */
	@SuppressLint("UseSparseArrays")
	Map addedCardItems = new HashMap();
	
	/**
	 * Encrypts the holder name, card number, phone and ID number before they are passed to
	 * payByBank; the remittance case builds its own local instance.
	 */
	Crypto cipher = new Crypto("REPLACE_WITH_KEY");
	
	/**
	 * Raw comma-delimited card-number history from the "carknolist" preference; the array below is
	 * its split form and feeds every card-number autocomplete field.
	 */
	private String savedCardNos = "";
	private String[] savedCardNoArray;
	
	private String savedPhones = "";
	private String[] savedPhoneArray;
	
	/**
	 * ID-number history from the "sflist" preference; loadSavedCardData splits it into
	 * savedIdArray for the ID autocomplete fields.
	 */
	private String savedIdNumbers = "";
	private String[] savedIdArray;
	
	/**
	 * Holder-name history from the "namelist" preference, split into savedNameArray for the name
	 * autocomplete fields.
	 */
	private String savedNames = "";
	private String[] savedNameArray;
	
	private ImageView backIcon;
	private TextView titleView;
	
	/**
	 * Bank codes passed as the last argument of payByBank: bankCodeOne with code 6, bankCodeTwo
	 * with code 7, and bankCodeThree with code 8.
	 */
	String bankCodeThree = "";
	String bankCodeOne = "";
	String bankCodeTwo = "";
	
	/**
	 * Service chosen for remittance; while it stays blank, the btn_rpc_pay case stops with a
	 * prompt to choose a service.
	 */
	String remitItemId = "";
	
	List unusedListOne = new ArrayList();
	List unusedListTwo = new ArrayList();
	
	/**
	 * Product list from AppUtils.getProductList, shown in rechargeItemGrid through
	 * StringListAdapter.
	 */
	List rechargeItems = new ArrayList();
	/**
	 * Parsed in onCreate from the "itemid" and "num" extras and from the user's money string;
	 * initViews reads them to build the price, notice and reduction labels.
	 */
	int itemCode, quantityValue, balance;
	
	/**
	 * Handed to PaymentManager with every payByCard, payByBank and payItem call.
	 */
	public Handler responseHandler = new PayResponseHandler(this);
	
	/**
	 * Looks up and wires every view, then derives the price display from itemCode, quantityValue
	 * and balance. Those fields, userInfo, context4 and the four saved arrays must therefore be
	 * set before the call. saveCardData runs this again, which resets the checked radios,
	 * collapses the section bodies and grids, and rebuilds every adapter.
	 */
	private void initViews() {
		
		backIcon = (ImageView)findViewById(R.id.iv_backbtn);
		backIcon.setOnClickListener(this);
		
		titleView = (TextView)findViewById(R.id.textView1);
		titleView.setText("选择支付方式");
		
		szxRadio = (RadioButton) findViewById(R.id.rb_au_szx);
		unicomRadio = (RadioButton) findViewById(R.id.rb_au_unicom);
		telecomRadio = (RadioButton) findViewById(R.id.rb_au_telecom);

		amount30Radio = (RadioButton)findViewById(R.id.rb_amount30);
		amount50Radio = (RadioButton)findViewById(R.id.rb_amount50);
		amount100Radio = (RadioButton)findViewById(R.id.rb_amount100);
		amount200Radio = (RadioButton)findViewById(R.id.rb_amount200);
		amount300Radio = (RadioButton)findViewById(R.id.rb_amount300);
		amount500Radio = (RadioButton)findViewById(R.id.rb_amount500);
		
		//去掉200面额
		amount200Radio.setVisibility(View.GONE);
		
		szxRadio.setOnClickListener(this);
		unicomRadio.setOnClickListener(this);
		telecomRadio.setOnClickListener(this);
		
		amount30Radio.setOnClickListener(this);
		amount50Radio.setOnClickListener(this);
		amount100Radio.setOnClickListener(this);
		amount200Radio.setOnClickListener(this);
		amount300Radio.setOnClickListener(this);
		amount500Radio.setOnClickListener(this);
		
		bankSectionOneHeader = (LinearLayout)findViewById(R.id.ll_add_bankcard_header);
		
		bankSectionTwoHeader = (LinearLayout)findViewById(R.id.ll_rpa_header);
		
		alipayOption = (LinearLayout)findViewById(R.id.ll_rpa_alipay);
		wechatOption = (LinearLayout)findViewById(R.id.ll_rpa_wechat_pay);

		sectionFiveHeader = (LinearLayout)findViewById(R.id.ll_jdpay_section);
		
		sectionSixHeader = (LinearLayout)findViewById(R.id.ll_update_px_balance);
		
		sectionSevenHeader = (LinearLayout)findViewById(R.id.ll_add_manual_card);
		
		sectionEightHeader = (LinearLayout)findViewById(R.id.ll_bank_toggle);
		
		bankSectionOneBody = (LinearLayout)findViewById(R.id.ll_bank_section_one);
		
		bankSectionThreeBody = (LinearLayout)findViewById(R.id.ll_rpb_section);
		
		bankSectionOneHeaderRow = (LinearLayout)findViewById(R.id.ll_update_px_header);
		
		bankSectionFourBody = (LinearLayout)findViewById(R.id.ll_rpc_body);
		
		sectionFiveBody = (LinearLayout)findViewById(R.id.jdpaybody);
		
		sectionSixBody = (LinearLayout)findViewById(R.id.ll_jdpayone_body);
		
		sectionSevenBody = (LinearLayout)findViewById(R.id.ll_jdpaytwo_body);
		
		sectionEightBody = (LinearLayout)findViewById(R.id.ll_jdpaythree_body);
		
		// Every section body starts collapsed; toggleSection expands them one at a time.
		bankSectionOneBody.setVisibility(View.GONE);
		bankSectionThreeBody.setVisibility(View.GONE);
		bankSectionOneHeaderRow.setVisibility(View.GONE);
		bankSectionFourBody.setVisibility(View.GONE);
		sectionFiveBody.setVisibility(View.GONE);
		sectionSixBody.setVisibility(View.GONE);
		sectionSevenBody.setVisibility(View.GONE);
		sectionEightBody.setVisibility(View.GONE);
		
		
		bankSectionOneArrow = (ImageView)findViewById(R.id.iv_bank_section_arrow_one);
		
		bankSectionTwoArrow = (ImageView)findViewById(R.id.iv_bank_section_arrow_two);
		
		alipayIcon = (ImageView)findViewById(R.id.iv_alipay_icon);
		
		wechatIcon = (ImageView)findViewById(R.id.iv_wechat_icon);
		
		sectionFiveArrow = (ImageView)findViewById(R.id.iv_jdpay_section);
		
		sectionSixArrow = (ImageView)findViewById(R.id.iv_jdpayone_section);
		
		sectionSevenArrow = (ImageView)findViewById(R.id.iv_jdpaytwo_section);
		
		bankSectionOneHeader.setOnClickListener(this);
		
		bankSectionTwoHeader.setOnClickListener(this);
		
		alipayOption.setOnClickListener(this);
		
		wechatOption.setOnClickListener(this);
		
		sectionFiveHeader.setOnClickListener(this);
		
		sectionSixHeader.setOnClickListener(this);
		
		sectionSevenHeader.setOnClickListener(this);
		
		sectionEightHeader.setOnClickListener(this);
		
		cardNumberInputOne = (AutoCompleteTextView)findViewById(R.id.et_cardNo_one);
		phoneInputOne = (AutoCompleteTextView)findViewById(R.id.et_phone_one);
		idNumberInputOne = (AutoCompleteTextView)findViewById(R.id.et_idNo_one);
		holderNameInputOne = (AutoCompleteTextView)findViewById(R.id.et_name_one);
		
		// Each autocomplete field gets its own adapter over the shared saved array. A list saved
		// by saveCardData begins with a comma, so its array carries an empty first suggestion.
		cardNumberInputOne.setAdapter(new ArrayAdapter<String>(this, R.layout.auto_text_textview, savedCardNoArray));
		phoneInputOne.setAdapter(new ArrayAdapter<String>(this, R.layout.auto_text_textview, savedPhoneArray));
		idNumberInputOne.setAdapter(new ArrayAdapter<String>(this, R.layout.auto_text_textview, savedIdArray));
		holderNameInputOne.setAdapter(new ArrayAdapter<String>(this, R.layout.auto_text_textview, savedNameArray));
		
		submitButtonOne = (Button)findViewById(R.id.btn_oct_bind_card_one);
		submitButtonOne.setOnClickListener(this);
		
		cardNumberInputTwo = (AutoCompleteTextView)findViewById(R.id.et_cardNo_two);
		phoneInputTwo = (AutoCompleteTextView)findViewById(R.id.et_phone_two);
		idNumberInputTwo = (AutoCompleteTextView)findViewById(R.id.et_idNo_two);
		holderNameInputTwo = (AutoCompleteTextView)findViewById(R.id.et_name_two);
		
		cardNumberInputTwo.setAdapter(new ArrayAdapter<String>(this, R.layout.auto_text_textview, savedCardNoArray));
		phoneInputTwo.setAdapter(new ArrayAdapter<String>(this, R.layout.auto_text_textview, savedPhoneArray));
		idNumberInputTwo.setAdapter(new ArrayAdapter<String>(this, R.layout.auto_text_textview, savedIdArray));
		holderNameInputTwo.setAdapter(new ArrayAdapter<String>(this, R.layout.auto_text_textview, savedNameArray));
		
		submitButtonTwo = (Button)findViewById(R.id.btn_oct_bind_card_two);
		submitButtonTwo.setOnClickListener(this);
		
		//支付宝、微信
		alipayButton = (Button)findViewById(R.id.btn_rpa_alipay_recharge);
		alipayButton.setOnClickListener(this);
		wechatButton = (Button)findViewById(R.id.btn_rpd_pay_now);
		wechatButton.setOnClickListener(this);
		
		cardNumberInputThree = (AutoCompleteTextView)findViewById(R.id.et_cardNo_three);
		
		cardNumberInputThree.setAdapter(new ArrayAdapter<String>(this, R.layout.auto_text_textview, savedCardNoArray));
		
		phoneInputThree = (AutoCompleteTextView)findViewById(R.id.et_phone_three);
		phoneInputThree.setAdapter(new ArrayAdapter<String>(this, R.layout.auto_text_textview, savedPhoneArray));
		
		idNumberInputThree = (AutoCompleteTextView)findViewById(R.id.et_idNo_three);
		idNumberInputThree.setAdapter(new ArrayAdapter<String>(this, R.layout.auto_text_textview, savedIdArray));
		
		holderNameInputThree = (AutoCompleteTextView)findViewById(R.id.et_name_three);
		holderNameInputThree.setAdapter(new ArrayAdapter<String>(this, R.layout.auto_text_textview, savedNameArray));
		
		submitButtonThree = (Button)findViewById(R.id.btn_oct_bind_card_three);
		submitButtonThree.setOnClickListener(this);
		
		serialNumberInput = (EditText)findViewById(R.id.et_card_serial);
		cardPasswordInput = (EditText)findViewById(R.id.et_card_password);
		
		submitCardButton = (Button)findViewById(R.id.btn_card_submit);
		submitCardButton.setOnClickListener(this);
		
		addCardLayout = (LinearLayout)findViewById(R.id.ll_add_card);
		addCardLayout.setOnClickListener(this);
		
		addedCardsContainer = (LinearLayout)findViewById(R.id.ll_added_cards);
		
		balanceView = (TextView)findViewById(R.id.tv_recharge_balance);
		balanceNoticeView = (TextView)findViewById(R.id.tv_caption_balance_amount);
		
		cardTotalInput = (EditText)findViewById(R.id.et_card_total);
		payButton = (Button)findViewById(R.id.btn_confirm_submit);
		payButton.setOnClickListener(this);
		
		// The money string from UserInfo is shown unchanged; onCreate separately parses it into
		// balance.
		balanceView.setText(userInfo.getMoney());
		
		szxRadio.setChecked(true);
		amount30Radio.setChecked(true);
		
		// Example: a unit price of 30 and a quantity of 2 give a price of 60. A balance of 60 is
		// not greater than 60, so the shortage notice is shown, while a balance of 61 clears it.
		int price = AppUtils.getProductPrice(itemCode) * quantityValue;
		
		if(balance > price){
			balanceNoticeView.setText("");
		}else{
			balanceNoticeView.setText("恋币数量不足，请使用其他支付方式");
		}
		
		// Prefills the total field with the same price × quantity figure.
		cardTotalInput.setText(price + "");
		
		priceLabel = (TextView)findViewById(R.id.tv_total_amount_label);
		totalPriceLabel = (TextView)findViewById(R.id.tv_total_amount);
		
		int productPrice = AppUtils.getProductPrice(itemCode);
		int totalPrice = productPrice * quantityValue;
		totalPriceLabel.setText(totalPrice + "元");
		
		// For item codes 50 and 100 the total label is overwritten with the single-unit price
		// whatever the quantity, and a fixed label replaces the product name. For example,
		// quantity 3 still shows one unit's price.
		if (itemCode == 50 || itemCode == 100) {

			totalPriceLabel.setText(AppUtils.getProductPrice(itemCode) + "元");

			priceLabel.setText("缘分宝3天");

		} else {

			// itemId is parsed again here, so it gives the same number as itemCode; AppUtils maps
			// it to a display name.
			priceLabel.setText(AppUtils.getProductName(Integer
					.parseInt(itemId)));

		}
		
		

		bankNameViewOne = (TextView)findViewById(R.id.tv_bank_name_one);
		bankGridOneArrow = (ImageView)findViewById(R.id.iv_bank_grid_one_arrow);
		bankNameViewOne.setOnClickListener(this);
		
		bankGridOne = (GridViewForScrollView)findViewById(R.id.gv_px_grid_one);
		bankGridOne.setVisibility(View.GONE);
		// Each bank grid starts hidden and has its own item-click listener; tapping the matching
		// bank-name view toggles the grid in onClick.
		bankGridOne.setOnItemClickListener(new BankGridOneItemClick(this));
		
		bankNameViewTwo = (TextView)findViewById(R.id.tv_bank_name_two);
		bankGridTwoArrow = (ImageView)findViewById(R.id.iv_bank_grid_two_arrow);
		bankNameViewTwo.setOnClickListener(this);
		
		bankGridTwo = (GridViewForScrollView)findViewById(R.id.gv_px_grid_two);
		bankGridTwo.setVisibility(View.GONE);
		bankGridTwo.setOnItemClickListener(new BankGridTwoItemClick(this));
		
		bankNameViewThree = (TextView)findViewById(R.id.tv_bank_name_three);
		bankGridThreeArrow = (ImageView)findViewById(R.id.iv_bank_grid_three_arrow);
		bankNameViewThree.setOnClickListener(this);
		
		bankGridThree = (GridViewForScrollView)findViewById(R.id.gv_px_grid_three);
		bankGridThree.setVisibility(View.GONE);
		bankGridThree.setOnItemClickListener(new BankGridThreeItemClick(this));
		
		remitButton = (Button)findViewById(R.id.btn_rpc_pay);
		remitButton.setOnClickListener(this);
		
		agreementLinkOne = (TextView)findViewById(R.id.tv_oct_agreement_link_one);
		agreementLinkTwo = (TextView)findViewById(R.id.tv_oct_agreement_link_two);
		agreementLinkThree = (TextView)findViewById(R.id.tv_oct_agreement_link_three);
		
		agreementLinkOne.setOnClickListener(this);
		agreementLinkTwo.setOnClickListener(this);
		agreementLinkThree.setOnClickListener(this);
		
		sectionEightArrow = (ImageView)findViewById(R.id.iv_bank_toggle_arrow);
		
		itemGridArrow = (ImageView)findViewById(R.id.iv_item_grid_arrow);
		
		giftItemToggle = (TextView)findViewById(R.id.tv_toggle_item_section);
		giftItemToggle.setOnClickListener(this);
		
		rechargeItemGrid = (GridViewForScrollView)findViewById(R.id.gv_recharge_today);
		rechargeItemGrid.setVisibility(View.GONE);
		
		// Item clicks on the product grid go to PayBankItemClickListener, which receives this
		// activity.
		rechargeItemGrid.setOnItemClickListener(new PayBankItemClickListener(this));
		
		rechargeItems = AppUtils.getProductList();
		// context4 must already be set here, which is why onCreate assigns it before calling
		// initViews.
		rechargeItemGrid.setAdapter(new StringListAdapter(context4, rechargeItems));
		
		payerPhoneInput = (EditText)findViewById(R.id.et_payer_phone);
		payerNameInput = (EditText)findViewById(R.id.et_payer_name);
		
		userInfoView = (TextView)findViewById(R.id.tv_user_info);
		
		// Shows the nickname followed by the uid in parentheses, for example "name(123)".
		userInfoView.setText(userInfo.getNickname() + "(" + userInfo.getUid() + ")");
		
		reductionLabelOne = (TextView)findViewById(R.id.tv_reduction_label_one);
		reductionLabelTwo = (TextView)findViewById(R.id.tv_reduction_label_two);
		reductionLabelThree = (TextView)findViewById(R.id.tv_reduction_label_three);
		
		// Codes 171, 172 and 173 show no reduction text. Every other code shows half the total
		// using integer division, so a total of 45 gives "立减22元".
		if(itemCode == 171 || itemCode == 172 || itemCode == 173){
			
			reductionLabelOne.setText("");
			reductionLabelTwo.setText("");
			reductionLabelThree.setText("");
			
		}else{
			
			reductionLabelOne.setText("立减" + (totalPrice / 2) + "元");
			reductionLabelTwo.setText("立减" + (totalPrice / 2) + "元");
			reductionLabelThree.setText("立减" + (totalPrice / 2) + "元");
			
		}
		
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pay);

		// Has to run before initViews, because initViews builds ArrayAdapters straight from these
		// arrays.
		loadSavedCardData();
		
		// context4 and userInfo are set before initViews, which uses context4 for the grid adapter
		// and userInfo for the balance and user labels.
		context4 = this;
		userInfo = UserInfo.getInstance(this);
		itemId = this.getIntent().getStringExtra("itemid");
		quantity = this.getIntent().getStringExtra("num");
		
		// Integer.parseInt throws NumberFormatException if either extra is missing or not numeric,
		// or if the money string is not an integer, so the screen cannot open without valid
		// values.
		itemCode = Integer.parseInt(itemId);
		quantityValue = Integer.parseInt(quantity);
		balance = Integer.parseInt(userInfo.getMoney());
		
		Logger.log(TEST_TAG, "mid:---" + itemId);
		Logger.log(TEST_TAG, "num:---" + quantity);
		
		initViews();
		
		// The bank list is requested only after the views exist.
		openBankPage();

	}
	
	/**
	 * Expands or collapses the section whose header id is given and swaps its arrow image. The
	 * alipay and wechat option ids do not expand anything; they start a payment instead.
	 */
	private void toggleSection(int sectionId){
		
		// Closing the other bodies first means at most one of the sections handled in
		// hideSectionsExcept is open after a click.
		hideSectionsExcept(sectionId);
		
		switch(sectionId){
		case R.id.ll_add_bankcard_header:
			
			if(bankSectionOneBody.getVisibility() == View.VISIBLE){
				
				bankSectionOneArrow.setImageResource(R.drawable.arrow_down);
				bankSectionOneBody.setVisibility(View.GONE);
				
			}else{
				
				bankSectionOneBody.setVisibility(View.VISIBLE);
				bankSectionOneArrow.setImageResource(R.drawable.arrow_up);
				
			}
			
			break;
			
		case R.id.ll_rpa_header:
			
			if(bankSectionOneHeaderRow.getVisibility() == View.VISIBLE){
				
				bankSectionTwoArrow.setImageResource(R.drawable.arrow_down);
				bankSectionOneHeaderRow.setVisibility(View.GONE);
				
			}else{
				
				bankSectionOneHeaderRow.setVisibility(View.VISIBLE);
				bankSectionTwoArrow.setImageResource(R.drawable.arrow_up);
				
			}
			
			break;	
			
		// For these two option rows the other bodies are still hidden first, then selectPayStyle
		// checks for the payment app and sends the request.
		case R.id.ll_rpa_alipay:
			
			selectPayStyle("2");
			
			break;
			
		case R.id.ll_rpa_wechat_pay:
			
			selectPayStyle("3");
			
			break;
			
		case R.id.ll_jdpay_section:
			
			if(sectionFiveBody.getVisibility() == View.VISIBLE){
				
				sectionFiveArrow.setImageResource(R.drawable.arrow_down);
				sectionFiveBody.setVisibility(View.GONE);
				
			}else{
				
				sectionFiveBody.setVisibility(View.VISIBLE);
				sectionFiveArrow.setImageResource(R.drawable.arrow_up);
				
			}
			
			break;
			
		case R.id.ll_update_px_balance:
			
			if(sectionSixBody.getVisibility() == View.VISIBLE){
				
				sectionSixArrow.setImageResource(R.drawable.arrow_down);
				sectionSixBody.setVisibility(View.GONE);
				
			}else{
				
				sectionSixBody.setVisibility(View.VISIBLE);
				sectionSixArrow.setImageResource(R.drawable.arrow_up);
				
			}
			
			break;
			
		case R.id.ll_add_manual_card:
			
			if(sectionSevenBody.getVisibility() == View.VISIBLE){
				
				sectionSevenArrow.setImageResource(R.drawable.arrow_down);
				sectionSevenBody.setVisibility(View.GONE);
				
			}else{
				
				sectionSevenBody.setVisibility(View.VISIBLE);
				sectionSevenArrow.setImageResource(R.drawable.arrow_up);
				
			}
			
			break;
			
		// This header has no case in hideSectionsExcept, so opening it leaves the other sections
		// as they are, and no other header's click hides its body.
		case R.id.ll_bank_toggle:
			
			if(sectionEightBody.getVisibility() == View.VISIBLE){
				
				sectionEightArrow.setImageResource(R.drawable.arrow_down);
				sectionEightBody.setVisibility(View.GONE);
				
			}else{
				
				sectionEightBody.setVisibility(View.VISIBLE);
				sectionEightArrow.setImageResource(R.drawable.arrow_up);
				
			}
			
			break;
			
		}
		
	}
	
	/**
	 * Builds one row for a queued prepaid card, appends it to addedCardsContainer, and records the
	 * same card under the next map key so that view index and key stay aligned.
	 */
	private void addCardItem(String carrier, String amount, String num, String pwd){
		
		LinearLayout itemLayout = new LinearLayout(this);
		
		itemLayout.setGravity(Gravity.CENTER_VERTICAL);
		itemLayout.setBackgroundResource(R.drawable.card_item_bg);
		
		TextView cardCarrierLabel = new TextView(this);
		cardCarrierLabel.setTextColor(Color.parseColor("#666666"));
		
		TextView cardAmountLabel = new TextView(this);
		cardAmountLabel.setTextColor(Color.parseColor("#666666"));
		
		TextView cardNumberLabel = new TextView(this);
		cardNumberLabel.setText("序列号：" + num);
		cardNumberLabel.setTextColor(Color.parseColor("#666666"));
		
		TextView cardPwdLabel = new TextView(this);
		cardPwdLabel.setText("密码：" + pwd);
		cardPwdLabel.setTextColor(Color.parseColor("#666666"));
		
		LinearLayout.LayoutParams itemLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		itemLp.setMargins(10, 5, 10, 5);
		
		itemLayout.setLayoutParams(itemLp);
		
		LinearLayout cardInfoLayout = new LinearLayout(this);
		cardInfoLayout.setOrientation(LinearLayout.VERTICAL);
		
		// The info column takes getScreenWidth(this) minus 150 as its width, leaving the remaining
		// room for the right-aligned 删除 link.
		LinearLayout.LayoutParams infoLp = new LinearLayout.LayoutParams(getScreenWidth(this) - 150, LinearLayout.LayoutParams.WRAP_CONTENT);
		itemLp.setMargins(10, 5, 10, 5);
		
		cardInfoLayout.setLayoutParams(infoLp);
		
		cardInfoLayout.addView(cardCarrierLabel);
		cardInfoLayout.addView(cardAmountLabel);
		cardInfoLayout.addView(cardNumberLabel);
		cardInfoLayout.addView(cardPwdLabel);
		
		TextView removeLink = new TextView(this);
		removeLink.setText(Html.fromHtml("<u>删除</u>"));
		
		LinearLayout tvLayout = new LinearLayout(this);
		tvLayout.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
		
		LinearLayout.LayoutParams tvLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		tvLp.setMargins(10, 5, 10, 5);
		
		tvLayout.setLayoutParams(tvLp);
		tvLayout.addView(removeLink);
		
		itemLayout.addView(cardInfoLayout);
		itemLayout.addView(tvLayout);
		
		// The tag carries the same comma-joined card fields that are stored in addedCardItems;
		// removeCardItem matches map values against a tag string.
		itemLayout.setTag(carrier + "," + amount + "," + num + "," + pwd);
		
		addedCardsContainer.addView(itemLayout);
		
		// Clears the serial and password fields so the next card can be typed; carrier and amount
		// keep their current radio choice.
		serialNumberInput.setText("");
		cardPasswordInput.setText("");
		
		// Blank carrier and amount fall back to "0" and "30" before they reach the labels and the
		// map entry.
		if(AppUtils.isBlank(carrier)){
			
			carrier = "0";
			
		}
		
		if(AppUtils.isBlank(amount)){
			
			amount = "30";
			
		}
		
		cardCarrierLabel.setText("运营商：" + AppUtils.getCarrierName(carrier));
		cardAmountLabel.setText("卡面额：" + amount + "元");
		
		// The current size becomes the key, so with entries 0 and 1 already queued the new card is
		// stored under 2, matching its position as the third child view.
		addedCardItems.put(addedCardItems.size(), carrier + "," + amount + "," + num + "," + pwd);
		
		// The listener is attached to the whole row, not just the 删除 text, so a tap anywhere on
		// the row triggers it.
		itemLayout.setOnClickListener(new TagClickListener(this));
		
	}
	
	/**
	 * Reads the four comma-delimited preference lists written by saveCardData and splits them into
	 * the autocomplete arrays, using empty arrays when a list is blank. Example: ",111,222,"
	 * splits into "", "111" and "222", because String.split keeps a leading empty string and drops
	 * trailing ones.
	 */
	private void loadSavedCardData(){
		
		savedCardNos = PrefsUtil.getString(this, "carknolist");
		
		if(!AppUtils.isBlank(savedCardNos)){
			
			savedCardNoArray = savedCardNos.split(",");
			
		}else{
			
			savedCardNoArray = new String[]{};
			
		}
		
		savedPhones = PrefsUtil.getString(this, "phonelist");
		
		if(!AppUtils.isBlank(savedPhones)){
			
			savedPhoneArray = savedPhones.split(",");
			
		}else{
			
			savedPhoneArray = new String[]{};
			
		}
		
		savedIdNumbers = PrefsUtil.getString(this, "sflist");
		Logger.log(TEST_TAG, "sfs:---");
		
		if(!AppUtils.isBlank(savedPhones)){
			
			savedIdArray = savedIdNumbers.split(",");
			
		}else{
			
			savedIdArray = new String[]{};
			
		}
		
		savedNames = PrefsUtil.getString(this, "namelist");
		Logger.log(TEST_TAG, "nams:---" + savedNames);
		
		if(!AppUtils.isBlank(savedNames)){
			
			savedNameArray = savedNames.split(",");
			
		}else{
			
			savedNameArray = new String[]{};
			
		}
		
	}
	
	/**
	 * Hides the bodies of every section except the one belonging to the given header, so
	 * toggleSection can flip that one afterwards. Ids without a case, such as ll_bank_toggle, hide
	 * nothing.
	 */
	private void hideSectionsExcept(int sectionId){
		
		switch(sectionId){
		// For each case the list omits exactly the body that toggleSection flips for that id, for
		// example bankSectionOneBody here.
		case R.id.ll_add_bankcard_header:
			
			bankSectionOneHeaderRow.setVisibility(View.GONE);
			bankSectionThreeBody.setVisibility(View.GONE);
			bankSectionFourBody.setVisibility(View.GONE);
			sectionFiveBody.setVisibility(View.GONE);
			sectionSixBody.setVisibility(View.GONE);
			sectionSevenBody.setVisibility(View.GONE);
			
			break;
			
		case R.id.ll_rpa_header:
			
			bankSectionOneBody.setVisibility(View.GONE);
			bankSectionThreeBody.setVisibility(View.GONE);
			bankSectionFourBody.setVisibility(View.GONE);
			sectionFiveBody.setVisibility(View.GONE);
			sectionSixBody.setVisibility(View.GONE);
			sectionSevenBody.setVisibility(View.GONE);
			
			break;
			
		case R.id.ll_rpa_alipay:
			
			bankSectionOneBody.setVisibility(View.GONE);
			bankSectionOneHeaderRow.setVisibility(View.GONE);
			bankSectionFourBody.setVisibility(View.GONE);
			sectionFiveBody.setVisibility(View.GONE);
			sectionSixBody.setVisibility(View.GONE);
			sectionSevenBody.setVisibility(View.GONE);
			
			break;	
			
		case R.id.ll_rpa_wechat_pay:
			
			bankSectionOneBody.setVisibility(View.GONE);
			bankSectionOneHeaderRow.setVisibility(View.GONE);
			bankSectionThreeBody.setVisibility(View.GONE);
			sectionFiveBody.setVisibility(View.GONE);
			sectionSixBody.setVisibility(View.GONE);
			sectionSevenBody.setVisibility(View.GONE);
			
			break;	
			
		case R.id.ll_jdpay_section:
			
			bankSectionOneBody.setVisibility(View.GONE);
			bankSectionOneHeaderRow.setVisibility(View.GONE);
			bankSectionThreeBody.setVisibility(View.GONE);
			bankSectionFourBody.setVisibility(View.GONE);
			sectionSixBody.setVisibility(View.GONE);
			sectionSevenBody.setVisibility(View.GONE);
			
			break;	
			
		case R.id.ll_update_px_balance:
			
			bankSectionOneBody.setVisibility(View.GONE);
			bankSectionOneHeaderRow.setVisibility(View.GONE);
			bankSectionThreeBody.setVisibility(View.GONE);
			bankSectionFourBody.setVisibility(View.GONE);
			sectionFiveBody.setVisibility(View.GONE);
			sectionSevenBody.setVisibility(View.GONE);
			
			break;	
			
		case R.id.ll_add_manual_card:
			
			bankSectionOneBody.setVisibility(View.GONE);
			bankSectionOneHeaderRow.setVisibility(View.GONE);
			bankSectionThreeBody.setVisibility(View.GONE);
			bankSectionFourBody.setVisibility(View.GONE);
			sectionFiveBody.setVisibility(View.GONE);
			sectionSixBody.setVisibility(View.GONE);
			
			break;	
			
		}
		
	}
	
	/**
	 * Appends each value to its preference list without checking for duplicates, so a card entered
	 * twice is suggested twice. Example: an empty list plus "111" is stored as ",111,", then
	 * adding "222" gives ",111,222,". The values are stored exactly as typed; only the copies sent
	 * to payByBank are encrypted.
	 */
	private void saveCardData(String num, String phone, String idNo, String name){
		
		String existedNums = PrefsUtil.getString(this, "carknolist");
		Logger.log(TEST_TAG, "sno:----");
		
		if(AppUtils.isBlank(existedNums)){
			
			PrefsUtil.putString(this, "carknolist", "," + num + ",");
			
		}else{
			
			PrefsUtil.putString(this, "carknolist", existedNums + num + ",");
			
		}
		
		//手机号
		String existedPhones = PrefsUtil.getString(this, "phonelist");
		
		if(AppUtils.isBlank(existedPhones)){
			
			PrefsUtil.putString(this, "phonelist", "," + phone + ",");
			
		}else{
			
			PrefsUtil.putString(this, "phonelist", existedPhones + phone + ",");
			
		}
		
		String existingIds = PrefsUtil.getString(this, "sflist");
		
		if(AppUtils.isBlank(existingIds)){
			
			PrefsUtil.putString(this, "sflist", "," + idNo + ",");
			
		}else{
			
			PrefsUtil.putString(this, "sflist", existingIds + idNo + ",");
			
		}
		
		String existingNames = PrefsUtil.getString(this, "namelist");
		
		if(AppUtils.isBlank(existingNames)){
			
			PrefsUtil.putString(this, "namelist", "," + name + ",");
			
		}else{
			
			PrefsUtil.putString(this, "namelist", existingNames + name + ",");
			
		}
		
		// The arrays are reloaded and initViews rerun so that every autocomplete adapter is
		// rebuilt over the new history; the rerun also resets the other view state initViews sets.
		loadSavedCardData();
		initViews();
		
	}
	
	/**
	 * 获取银行支付信息
	 */
	private void openBankPage(){
		
		// The session string is appended directly after this query with no separator added here.
		// The reply is handled by the PayBankListCallback passed to HttpTask.
		String url = "http://api.payhost.example/index.php?c=Payment&a=PayBank";
		
		new HttpTask(new PayBankListCallback(this), this).execute(url + UserInfo.getInstance(this).getSession());
		
	}
	
	/**
	 * Dispatches on the clicked view's id. Validation failures show a toast and return before any
	 * request is made.
	 */
	@Override
	@SuppressLint("UseSparseArrays")
	public void onClick(View v) {

		int id = v.getId();

		switch (id) {

		case R.id.ll_add_card:

			// Code 5 falls into the empty branch of selectPayStyle, so this call sends nothing;
			// the card is only queued locally below.
			selectPayStyle("5");
			
			String newCardNum = serialNumberInput.getText().toString();
			String newCardPwd = cardPasswordInput.getText().toString();

			// Both the serial and the password must be filled before a card can be queued.
			if (AppUtils.isBlank(newCardNum)) {
				
				ToastUtil.showToastText("请输入序列号");
				return;
				
			}else if(AppUtils.isBlank(newCardPwd)) {
				
				ToastUtil.showToastText("请输入卡密码");
				return;
				
			}
			
			// The card is queued with the currently selected carrier and face value.
			addCardItem(carrier, amount, newCardNum, newCardPwd);
			
			break;

		case R.id.btn_confirm_submit:

			// Pays from the coin balance; selectPayStyle checks the balance before any request is
			// sent.
			selectPayStyle("1");

			break;

		case R.id.rb_au_szx:
			
			// The three carrier radios are checked and unchecked by hand so that exactly one stays
			// checked; only the telecom choice shows the 200 option.
			carrier = "SZX";
			
			szxRadio.setChecked(true);
			unicomRadio.setChecked(false);
			telecomRadio.setChecked(false);
			
			amount200Radio.setVisibility(View.GONE);
			
			break;
			
		case R.id.rb_au_unicom:
			
			carrier = "UNICOM";
			
			szxRadio.setChecked(false);
			unicomRadio.setChecked(true);
			telecomRadio.setChecked(false);
			
			amount200Radio.setVisibility(View.GONE);
			
			break;
			
		case R.id.rb_au_telecom:
			
			carrier = "TELECOM";
			
			szxRadio.setChecked(false);
			unicomRadio.setChecked(false);
			telecomRadio.setChecked(true);
			
			amount200Radio.setVisibility(View.VISIBLE);
			
			break;
			
		case R.id.rb_amount30:
			
			// Each face-value case checks its own radio and unchecks the other five, keeping the
			// choice exclusive.
			amount = "30";
			
			amount30Radio.setChecked(true);
			amount50Radio.setChecked(false);
			amount100Radio.setChecked(false);
			amount200Radio.setChecked(false);
			amount300Radio.setChecked(false);
			amount500Radio.setChecked(false);
			
			break;
			
		case R.id.rb_amount50:
			
			amount = "50";
		
			amount30Radio.setChecked(false);
			amount50Radio.setChecked(true);
			amount100Radio.setChecked(false);
			amount200Radio.setChecked(false);
			amount300Radio.setChecked(false);
			amount500Radio.setChecked(false);
			
			break;
			
		case R.id.rb_amount100:
			
			amount = "100";
			
			amount30Radio.setChecked(false);
			amount50Radio.setChecked(false);
			amount100Radio.setChecked(true);
			amount200Radio.setChecked(false);
			amount300Radio.setChecked(false);
			amount500Radio.setChecked(false);
			
			break;
			
		case R.id.rb_amount200:
			
			amount = "200";
			
			amount30Radio.setChecked(false);
			amount50Radio.setChecked(false);
			amount100Radio.setChecked(false);
			amount200Radio.setChecked(true);
			amount300Radio.setChecked(false);
			amount500Radio.setChecked(false);
			
			break;
			
		case R.id.rb_amount300:
			
			amount = "300";
			
			amount30Radio.setChecked(false);
			amount50Radio.setChecked(false);
			amount100Radio.setChecked(false);
			amount200Radio.setChecked(false);
			amount300Radio.setChecked(true);
			amount500Radio.setChecked(false);
			
			break;
			
		case R.id.rb_amount500:
			
			amount = "500";
			
			amount30Radio.setChecked(false);
			amount50Radio.setChecked(false);
			amount100Radio.setChecked(false);
			amount200Radio.setChecked(false);
			amount300Radio.setChecked(false);
			amount500Radio.setChecked(true);
			
			break;
			
		// Every section header click goes to toggleSection with its own id, which selects both the
		// body to flip and the bodies to hide.
		case R.id.ll_add_bankcard_header:
			
			toggleSection(v.getId());
			
			break;

		case R.id.ll_rpa_header:
			
			toggleSection(v.getId());
			
			break;
			
		case R.id.ll_rpa_alipay:
			
			toggleSection(v.getId());
			
			break;
			
		case R.id.ll_rpa_wechat_pay:
			
			toggleSection(v.getId());
			
			break;
			
		case R.id.ll_jdpay_section:
			
			toggleSection(v.getId());
			
			break;
			
		case R.id.ll_update_px_balance:
			
			toggleSection(v.getId());
			
			break;
			
		case R.id.ll_add_manual_card:
			
			toggleSection(v.getId());
			
			break;
			
		case R.id.ll_bank_toggle:
			
			toggleSection(v.getId());
			
			break;
		// Each bank-name view shows or hides its bank grid and flips its arrow, independently of
		// the section toggling above.
		case R.id.tv_bank_name_one:
			
			if(bankGridOne.getVisibility() == View.VISIBLE){
				
				bankGridOne.setVisibility(View.GONE);
				
				bankGridOneArrow.setImageResource(R.drawable.arrow_down);
				
			}else{
				
				bankGridOne.setVisibility(View.VISIBLE);
				
				bankGridOneArrow.setImageResource(R.drawable.arrow_up);
				
			}
			
			break;
			
		case R.id.tv_bank_name_two:
			
			if(bankGridTwo.getVisibility() == View.VISIBLE){
				
				bankGridTwo.setVisibility(View.GONE);
				
				bankGridTwoArrow.setImageResource(R.drawable.arrow_down);
				
			}else{
				
				bankGridTwo.setVisibility(View.VISIBLE);
				
				bankGridTwoArrow.setImageResource(R.drawable.arrow_up);
				
			}
			
			break;
			
		case R.id.tv_bank_name_three:
			
			if(bankGridThree.getVisibility() == View.VISIBLE){
				
				bankGridThree.setVisibility(View.GONE);
				
				bankGridThreeArrow.setImageResource(R.drawable.arrow_down);
				
			}else{
				
				bankGridThree.setVisibility(View.VISIBLE);
				
				bankGridThreeArrow.setImageResource(R.drawable.arrow_up);
				
			}
			
			break;
			
		case R.id.tv_toggle_item_section:
			
			if(rechargeItemGrid.getVisibility() == View.VISIBLE){
				
				rechargeItemGrid.setVisibility(View.GONE);
				
				itemGridArrow.setImageResource(R.drawable.arrow_down);
				
			}else{
				
				rechargeItemGrid.setVisibility(View.VISIBLE);
				
				itemGridArrow.setImageResource(R.drawable.arrow_up);
				
			}
			
			break;
			
		// First bank-card form: the bank choice and the four fields are checked in order, and the
		// first blank one stops the flow with a toast.
		case R.id.btn_oct_bind_card_one:
			
			String cardNoOne = cardNumberInputOne.getText().toString();
			String nameOne = holderNameInputOne.getText().toString();
			String phoneOne = phoneInputOne.getText().toString();
			String idOne = idNumberInputOne.getText().toString();
			
			if(AppUtils.isBlank(bankNameViewTwo.getText().toString())){
				ToastUtil.showToastText("请选择银行");
				return;
			}else if(AppUtils.isBlank(cardNoOne)){
				ToastUtil.showToastText("请输入卡号");
				return;
			}else if(AppUtils.isBlank(phoneOne)){
				ToastUtil.showToastText("请输入手机号");
				ToastUtil.showToastText("");
				return;
			}else if(AppUtils.isBlank(idOne)){
				ToastUtil.showToastText("请输入身份证号");
				return;
			}else if(AppUtils.isBlank(nameOne)){
				ToastUtil.showToastText("请输入开户姓名");
				return;
			}
			// Sends code 6 with the item id, the quantity parsed from the extra, the four
			// encrypted fields and bankCodeOne unencrypted.
			new PaymentManager().getInstance(context4, responseHandler).payByBank("6", 
					itemId, 
					Integer.parseInt(quantity), 
					cipher.encrypt(nameOne), 
					cipher.encrypt(cardNoOne), 
					cipher.encrypt(phoneOne), 
					cipher.encrypt(idOne), 
					bankCodeOne);
			
			// Runs after payByBank has been called, storing the plain values as suggestions and
			// rebuilding the views through initViews.
			saveCardData(cardNoOne, phoneOne, idOne, nameOne);
			
			break;
			
		case R.id.btn_oct_bind_card_two:
			
			String cardNoTwo = cardNumberInputTwo.getText().toString();
			String nameTwo = holderNameInputTwo.getText().toString();
			String phoneTwo = phoneInputTwo.getText().toString();
			String idTwo = idNumberInputTwo.getText().toString();
			
			if(AppUtils.isBlank(bankNameViewThree.getText().toString())){
				ToastUtil.showToastText("请选择银行");
				return;
			}else if(AppUtils.isBlank(cardNoTwo)){
				ToastUtil.showToastText("请输入卡号");
				return;
			}else if(AppUtils.isBlank(phoneTwo)){
				ToastUtil.showToastText("请输入手机号");
				return;
			}else if(AppUtils.isBlank(idTwo)){
				ToastUtil.showToastText("请输入身份证号");
				return;
			}else if(AppUtils.isBlank(nameTwo)){
				ToastUtil.showToastText("请输入开户姓名");
				return;
			}
			// Same flow as the first form but with code 7 and bankCodeTwo.
			new PaymentManager().getInstance(context4, responseHandler).payByBank("7", 
					itemId, 
					Integer.parseInt(quantity), 
					cipher.encrypt(nameTwo), 
					cipher.encrypt(cardNoTwo), 
					cipher.encrypt(phoneTwo), 
					cipher.encrypt(idTwo), 
					bankCodeTwo);
			
			
			saveCardData(cardNoTwo, phoneTwo, idTwo, nameTwo);
			
			break;
			
		case R.id.tv_oct_agreement_link_one:
			
			// Opens PayXyActivity; the other two agreement links below open the same activity.
			Intent intent = new Intent(this, PayXyActivity.class);
			startActivity(intent);
			
			break;
			
		case R.id.btn_oct_bind_card_three:
			
			String cardNoThree = cardNumberInputThree.getText().toString();
			String nameThree = holderNameInputThree.getText().toString();
			String phoneThree = phoneInputThree.getText().toString();
			String idThree = idNumberInputThree.getText().toString();
			
			if(AppUtils.isBlank(bankNameViewOne.getText().toString())){
				ToastUtil.showToastText("请选择银行");
				return;
			}else if(AppUtils.isBlank(cardNoThree)){
				ToastUtil.showToastText("请输入卡号");
				return;
			}else if(AppUtils.isBlank(cardNoThree)){
				ToastUtil.showToastText("请输入卡号");
				return;
			}else if(AppUtils.isBlank(phoneThree)){
				ToastUtil.showToastText("请输入手机号");
				return;
			}else if(AppUtils.isBlank(idThree)){
				ToastUtil.showToastText("请输入身份证号");
				return;
			}else if(AppUtils.isBlank(nameThree)){
				ToastUtil.showToastText("请输入开户姓名");
				return;
			}
			// Third form: code 8 with bankCodeThree, then the same save-and-refresh step.
			new PaymentManager().getInstance(context4, responseHandler).payByBank("8", 
					itemId, 
					Integer.parseInt(quantity), 
					cipher.encrypt(nameThree), 
					cipher.encrypt(cardNoThree), 
					cipher.encrypt(phoneThree), 
					cipher.encrypt(idThree), bankCodeThree);
			
			saveCardData(cardNoThree, phoneThree, idThree, nameThree);
			
			break;
			
		case R.id.tv_oct_agreement_link_two:
		case R.id.tv_oct_agreement_link_three:
			Intent intent1 = new Intent(this, PayXyActivity.class);
			startActivity(intent1);
			
			break;
			
		case R.id.btn_rpa_alipay_recharge:
			
			selectPayStyle("2");
			
			break;
			
		case R.id.btn_rpd_pay_now:
			
			selectPayStyle("3");
			
			break;
			
		case R.id.iv_backbtn:
			
			// Closing the activity drops any queued cards held in addedCardItems.
			this.finish();
			
			break;
			
		case R.id.btn_rpc_pay:
			
			// This local Crypto shadows the cipher field for the rest of this case.
			Crypto cipher = new Crypto("REPLACE_WITH_KEY");
			
			String payerPhone = payerPhoneInput.getText().toString();
			String payerName = payerNameInput.getText().toString();
			
			// Checks run in order (service, payer name, payer phone), and the first failure stops
			// with its own toast.
			if(AppUtils.isBlank(remitItemId)){
				
				ToastUtil.showToastText("请选择充值服务");
				return;
				
			}else if(AppUtils.isBlank(payerName)){
				
				ToastUtil.showToastText("请输入付款人姓名");
				return;
				
			}else if(AppUtils.isBlank(payerPhone)){
				
				ToastUtil.showToastText("请输入手机号");
				return;
				
			}
			
			String encryptedPhone = cipher.encrypt(payerPhone);
			String encryptedName = cipher.encrypt(payerName);
			
			// Only the phone and name are encrypted; submitRemit then passes the whole parameter
			// string through DeviceInfo.encodeQuery.
			String remitParams = "item_id=" + remitItemId + "&account_phone=" + encryptedPhone + "&account_name=" + encryptedName;
			
			submitRemit(remitParams);
			
			break;
			
		case R.id.btn_card_submit:
			
			// As with ll_add_card, code 5 makes selectPayStyle do nothing; the card request is
			// built below.
			selectPayStyle("5");
			
			String cardNumber = serialNumberInput.getText().toString();
			String pwd = cardPasswordInput.getText().toString();
			
			// With an empty queue the typed card is sent on its own, and both of its fields are
			// required.
			if (addedCardItems.size() == 0) {
				
				if (AppUtils.isBlank(cardNumber)) {

					ToastUtil.showToastText("请输入序列号");
					return;

				} else if (AppUtils.isBlank(pwd)) {

					ToastUtil.showToastText("请输入卡密码");
					return;

				}else{
					
					if(AppUtils.isBlank(carrier)){
						
						carrier = "0";
						
					}
					
					if(AppUtils.isBlank(amount)){
						
						amount = "30";
						
					}
					
					// A cancelable loading dialog is shown before payByCard is called.
					LoadingHelper.showCancelable(context4, "完命加载中...", true);
					
					new PaymentManager().getInstance(context4, responseHandler).payByCard("5", itemId, Integer.parseInt(quantity), carrier, amount, cardNumber, pwd);
					
				}
				
			} else {
				
				// Builds four parallel comma-joined lists from the queue in key order. Example:
				// (SZX,30,a,p) and (UNICOM,50,b,q) give s1 "SZX,UNICOM", s2 "30,50", s3 "a,b" and
				// s4 "p,q".
				String s1 = "", s2 = "", s3 = "", s4 = "";
				for(int i = 0; i < addedCardItems.size(); i++){
					
					Logger.log(TEST_TAG, "itemmap---" + i);
					
					s1 += ((String)addedCardItems.get(i)).split(",")[0] + ",";
					s2 += ((String)addedCardItems.get(i)).split(",")[1] + ",";
					s3 += ((String)addedCardItems.get(i)).split(",")[2] + ",";
					s4 += ((String)addedCardItems.get(i)).split(",")[3] + ",";
					
				}
				
				// The loop ran at least once here, so each string ends with exactly one trailing
				// comma, which this drops.
				s1 = s1.substring(0, s1.length() - 1);
				s2 = s2.substring(0, s2.length() - 1);
				s3 = s3.substring(0, s3.length() - 1);
				s4 = s4.substring(0, s4.length() - 1);
				
				Logger.log(TEST_TAG, "s1---" + s1);
				Logger.log(TEST_TAG, "s2---" + s2);
				
				// The typed card is added to the end of the lists only when both its serial and
				// password are filled; a half-filled pair is left out without a prompt.
				if (!AppUtils.isBlank(cardNumber) && !AppUtils.isBlank(pwd)) {
					
					if(AppUtils.isBlank(carrier)){
						
						carrier = "0";
						
					}
					
					if(AppUtils.isBlank(amount)){
						
						amount = "30";
						
					}
					
					s1 += "," + carrier;
					s2 += "," + amount;
					s3 += "," + cardNumber;
					s4 += "," + pwd;

				}
				
				// The queue and its rows are cleared before the request is issued, so they are
				// gone whatever the outcome.
				addedCardsContainer.removeAllViews();
				addedCardItems = new HashMap();
				
				LoadingHelper.showCancelable(context4, "完命加载中...", true);
				
				new PaymentManager().getInstance(context4, responseHandler).payByCard("5", itemId, Integer.parseInt(quantity), s1, s2, s3, s4);
				
			}
			
			break;
			
		}
		
	}
	
	/**
	 * 选择支付方式参数值
	 * @param code
	 */
	private void selectPayStyle(String code){
		
		// Turns a payment code into an action. Code 1 checks the balance and calls the pay
		// endpoint directly; codes 2 and 3 first check that a payment app is installed; code 5
		// does nothing; every other code goes straight to submitPayRequest.
		int currentPrice = AppUtils.getProductPrice(itemCode);
		int currentNumber = Integer.parseInt(quantity);
		
		if(code.equals("1")){//恋币
			
			int currentBalance = Integer.parseInt(currentUser.getMoney());
			
			// Example: a unit price of 30 and a quantity of 2 need 60, so a balance of 50 stops
			// here with a toast, while a balance of 60 goes on to the request.
			if (currentBalance < currentNumber * currentPrice) {
				
				ToastUtil.showToastText("您的恋币不足，请先充值！");
				return;
				
			}else {
				
				String query = "type=1&itemID=" + itemId + "&num=" + quantity;

				// The session comes first, then "&" and the query; DeviceInfo.encodeQuery encodes
				// the combined string before it is appended to the endpoint. The result is handled
				// by PayResultCallback.
				query = UserInfo.getInstance(context4).getSession() + "&" + query;
				new HttpTask(new PayResultCallback(this), context4).execute("http://api.payhost.example/index.php?c=Payment&a=pay" + DeviceInfo.encodeQuery(query));
				
			}
			
		}else if(code.equals("2")){//支付宝
			
			// Checks for the client app by its package name; if it is missing, a toast is shown
			// and no request is made.
			if(!AppUtils.isAppInstalled(context4, "com.eg.android.AlipayGphone")){
				
				ToastUtil.showToastText("请先安装支付宝客户端再进行支付！");
				return;
				
			}else{
				
				submitPayRequest(code);
				
			}
			
		}else if(code.equals("3")){//微信
			
			if(!AppUtils.isAppInstalled(context4, "com.tencent.mm")){
				
				ToastUtil.showToastText("请先安装微信客户端再进行支付！");
				return;
				
			}else{
				
				submitPayRequest(code);
				
			}
			
		}else if(code.equals("5")){//卡密充值另行提交
			
		}else{
			
			submitPayRequest(code);
			
		}
		
	}
	
	/**
	 * 选择支付方式提交
	 * @param code
	 */
	private void submitPayRequest(String code){
		
		// Passes the payment code, item id and parsed quantity to payItem, with responseHandler
		// handed to PaymentManager.
		new PaymentManager().getInstance(context4, responseHandler).payItem(code, itemId, Integer.parseInt(quantity));
		
	}
	
	/**
	 * Removes the queued card whose stored string equals tag from both addedCardItems and
	 * addedCardsContainer, relying on key i and child view i describing the same card. When only
	 * one entry is queued, the whole queue is cleared without comparing the tag.
	 */
	@SuppressLint("UseSparseArrays")
	final void removeCardItem(String tag){
		
		Logger.log(TEST_TAG, "itemmap---" + addedCardItems.size());
		Logger.log(TEST_TAG, "gettap---");
		
		if(addedCardsContainer != null){
			
			for(int i = 0; i < addedCardItems.size(); i++){
				
				if(addedCardItems.size() == 1){					
					
					addedCardsContainer.removeAllViews();
					addedCardItems = new HashMap();					
					
				}else{
					
					if(addedCardItems.get(i) != null){
						
						Logger.log(TEST_TAG, "itemmap val---" + i);
						
						if(((String)addedCardItems.get(i)).equals(tag)){
							
							addedCardsContainer.removeViewAt(i);
							addedCardItems.remove(i);
							// Shifts every later entry down one key so keys stay 0..n-1. From
							// {0:A,1:B,2:C}, removing B leaves {0:A,2:C}; then remove(2) followed
							// by put(1, C) gives {0:A,1:C}, and the loop ends because 2 is no
							// longer below the size of 2.
							for(int j = i; j < addedCardItems.size(); j++){
								addedCardItems.put(j, addedCardItems.remove(j + 1));
							}
							break;
							
						}
						
					}
					
				}
				
			}
			
		}
		
	}
	
	/**
	 * 申请汇款充值
	 * @param params
	 */
	private void submitRemit(String params){
		
		// Remit request: the reply is handled by the PayStyleOrderCallback given to HttpTask.
		HttpTask task = new HttpTask(new PayStyleOrderCallback(this), this);
		
		String url = "http://api.payhost.example/index.php?c=Payment&a=Remit";
		
		String session = UserInfo.getInstance(this).getSession();
		
		// The URL is the endpoint, then the session, then "&", then the encoded parameters; the
		// raw parameters are never placed in the URL.
		url = url + session + "&" + DeviceInfo.encodeQuery(params);
		
		task.execute(url);
		
	}
	
}

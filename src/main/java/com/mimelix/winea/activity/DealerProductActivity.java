/*
 * A screen that lists a dealer's products, each with two editable prices, and saves every row's
 * prices in one request. onCreate binds the views and registers on EventBus, so a sticky
 * DealerIdEvent can set hp_id. It then asks the Dealer_ProductList service for that dealer's
 * products. If the reply's isok is "true", an adapter is built over the parsed list. Edits in the
 * rows are written back into productInfo. Saving joins the ids and both prices of all rows into
 * comma-separated strings and sends them to Dealer_Product_SaveMoney.
 */
package com.mimelix.winea.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.mimelix.winea.R;
import com.mimelix.winea.event.DealerIdEvent;
import com.mimelix.winea.model.ProductInfo;
import com.mimelix.winea.model.SaveMoney;
import com.mimelix.winea.utils.KsoapUtils;
import com.mimelix.winea.utils.Property;
import com.mimelix.winea.widgets.DividerItemDecoration;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class DealerProductActivity extends AppCompatActivity{

	@BindView(R.id.back)
	ImageView back;
	@BindView(R.id.bar_title)
	TextView barTitle;
	@BindView(R.id.rv_dealer_product)
	RecyclerView rvDealerProduct;
	@BindView(R.id.tv_commit)
	TextView tvCommit;

	/**
	 * Null until the list loads. The adapter shows this object's getDatas list, and the save
	 * strings read the same list, so edited prices reach the request through it.
	 */
	private ProductInfo productInfo;
	private ProductAdapter productAdapter;
	/**
	 * Sent to the services as dp_id. It is only ever set by the sticky event handler.
	 */
	private String hp_id;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_dealer_product);
		ButterKnife.bind(this);
		barTitle.setText("商品列表");
		tvCommit.setText("保存");
		// Registration comes before the request because EventBus hands an already posted sticky
		// DealerIdEvent to the subscriber while registering, which fills hp_id in time for the
		// dp_id property.
		EventBus.getDefault().register(this);

		getDealerProductInfo();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	/**
	 * A null result is ignored. The list is shown only when the parsed isok text equals "true".
	 */
	private void getDealerProductInfo() {
		KsoapUtils.call("Dealer_ProductList", new KsoapUtils.soapCallBack() {
			@Override
			public void callBack(String result) {
				if (result != null) {
					Log.e("Product", result);
					productInfo = new Gson().fromJson(result, ProductInfo.class);
					if (productInfo.getIsok().equals("true")) {
						setProductInfo();
					}
				}
			}
		},  new Property("dp_id", hp_id));
	}

	/**
	 * Must run after productInfo is assigned, since the adapter constructor reads
	 * productInfo.getDatas().
	 */
	private void setProductInfo() {
		rvDealerProduct.setLayoutManager(new LinearLayoutManager(this));
		productAdapter = new ProductAdapter(this);
		rvDealerProduct.setAdapter(productAdapter);
		rvDealerProduct.addItemDecoration(new DividerItemDecoration(this, LinearLayout.VERTICAL));
	}

	/**
	 * Being sticky, this also receives the most recent DealerIdEvent posted before the activity
	 * registered.
	 */
	@Subscribe(sticky = true)
	public void onDealerIdEvent(DealerIdEvent event){
		hp_id = event.getHp_id();
	}

	/**
	 * Both bound views share this handler, and the view id chooses the action.
	 */
	@OnClick({R.id.back, R.id.tv_commit})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.back:
				finish();
				break;
			case R.id.tv_commit:
				commitProductInfo();
				break;
			default:
				break;
		}
	}

	private void commitProductInfo() {
		// nothing to save until the product list has loaded
		if (productInfo == null) {
			return;
		}
		// The three list strings are built by walking the same list in the same order, so the nth
		// entry of each refers to the same product.
		KsoapUtils.call("Dealer_Product_SaveMoney", new KsoapUtils.soapCallBack() {
			@Override
			public void callBack(String result) {
				if (result == null) {
					return;
				}
				SaveMoney saveMoney = new Gson().fromJson(result, SaveMoney.class);
				if (saveMoney.getIsok().equals("true")) {
					Toast.makeText(DealerProductActivity.this, "批量修改成功", Toast.LENGTH_SHORT).show();
				} else {
					Toast.makeText(DealerProductActivity.this, saveMoney.getInfo(), Toast.LENGTH_SHORT).show();
				}
			}
		}, new Property("dp_id", hp_id), new Property("hjp_id", getHjp_idStr()), new Property("dmoney", getDMoneyStr())
				, new Property("smoney", getSMoneyStr()));
	}

	/**
	 * For example, two products with S prices "10" and "12" give "10,12,", and the trailing comma
	 * is kept. An empty list gives "".
	 */
	private String getSMoneyStr() {
		StringBuilder sb = new StringBuilder();
		for (ProductInfo.DatasBean product: productInfo.getDatas()) {
			sb.append(product.getHJPM_SPrice() + ",");
		}
		return sb.toString();
	}

	/**
	 * Works like getSMoneyStr but uses each product's D price.
	 */
	private String getDMoneyStr() {
		StringBuilder sb = new StringBuilder();
		for (ProductInfo.DatasBean product: productInfo.getDatas()) {
			sb.append(product.getHJPM_DPrice() + ",");
		}
		return sb.toString();
	}

	/**
	 * Works like getSMoneyStr but uses each product's HJP id, in the same order as the price
	 * strings.
	 */
	private String getHjp_idStr() {
		StringBuilder sb = new StringBuilder();
		for (ProductInfo.DatasBean product: productInfo.getDatas()) {
			sb.append(product.getHJP_ID() + ",");
		}
		return sb.toString();
	}

	private class ProductAdapter extends BaseQuickAdapter<ProductInfo.DatasBean>{

		public ProductAdapter(Context context) {
			// The adapter is handed productInfo's own list rather than a copy of it.
			super(R.layout.item_product_list, productInfo.getDatas());
		}

		@Override
		protected void convert(final BaseViewHolder baseViewHolder, ProductInfo.DatasBean datasBean) {
			// edited prices are written back to the model so that saving sends them
			EditText tv_dmoney = baseViewHolder.getView(R.id.tv_second_level_item);
			tv_dmoney.setText(datasBean.getHJPM_DPrice());
			tv_dmoney.addTextChangedListener(new TextWatcher() {
				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after) {

				}

				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {

				}

				@Override
				public void afterTextChanged(Editable s) {
					// The row is looked up by the holder's current layout position when the edit
					// happens. The price is written only when the text differs from the stored
					// value.
					if (!s.toString().equals(productInfo.getDatas().get(baseViewHolder.getLayoutPosition()).getHJPM_DPrice())) {
						productInfo.getDatas().get(baseViewHolder.getLayoutPosition()).setHJPM_DPrice(s.toString());
					}
				}
			});
			// The second editable price field mirrors the first, but for the S price.
			EditText tv_smoney = baseViewHolder.getView(R.id.tv_third_level_item);
			tv_smoney.setText(datasBean.getHJPM_SPrice());
			tv_smoney.addTextChangedListener(new TextWatcher() {
				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after) {

				}

				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {

				}

				@Override
				public void afterTextChanged(Editable s) {
					if (!s.toString().equals(productInfo.getDatas().get(baseViewHolder.getLayoutPosition()).getHJPM_SPrice())) {
						productInfo.getDatas().get(baseViewHolder.getLayoutPosition()).setHJPM_SPrice(s.toString());
					}
				}
			});
			// Name and the C and L prices are shown read-only.
			baseViewHolder.setText(R.id.tv_name_product_item, datasBean.getHJP_Name())
					.setText(R.id.tv_base_level_item, datasBean.getHJP_CPrice())
					.setText(R.id.tv_sale_item, datasBean.getHJP_LPrice());
			// Glide loads the product image into the row's image view with a cross-fade.
			Glide.with(DealerProductActivity.this).load(datasBean.getHJPI_Image())
					.crossFade()
					.into((ImageView) baseViewHolder.getView(R.id.iv_product_item));
		}
	}

}

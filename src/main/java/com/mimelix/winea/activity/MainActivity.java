/*
 * Builds the home screen from the role saved at login. With no stored HP_ID (read with default -1)
 * it opens LoginActivity. The roles "管理员" and "文员" get activity_main with tiles wired by
 * initViewBinder, while "大客户" gets activity_main_a2 with a header from initUI and tiles from
 * initViewBinderA2. In every case onCreate then hides the action bar, reads the installed
 * versionName and sends an Update SOAP call; a reply announcing an update hands the first entry's
 * version number and download address to UpDateManager. Back brings the launcher forward and ends
 * the process.
 */
package com.mimelix.winea.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.mimelix.winea.R;
import com.mimelix.winea.model.UpData;
import com.mimelix.winea.model.UpDateManager;
import com.mimelix.winea.utils.GlideUtils;
import com.mimelix.winea.utils.KsoapUtils;
import com.mimelix.winea.utils.Property;
import com.mimelix.winea.utils.SPUtils;

public class MainActivity extends AppCompatActivity {

    private String TAG = getClass().getSimpleName();
    private String versionName;
    private String role;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Read before the id check with "" as the default. The role is kept in a field because the
        // click handlers test it again later.
        role = (String) SPUtils.get(MainActivity.this, "HP_ROLE", "");

        // The -1 default stands for no saved login. The cast expects the Integer that
        // LoginActivity stores under this key.
        if (-1 == (Integer) SPUtils.get(MainActivity.this,"HP_ID",-1)){
            startActivity(new Intent(MainActivity.this, LoginActivity.class));
        }

        // Role names must equal the server's strings exactly. Both of these roles share one
        // layout. Without a login, the login screen above is the only one opened.
        else if (role.equals("管理员")||role.equals("文员")){
            // Staff roles share this layout, and the role is tested again inside each click
            // handler.
            setContentView(R.layout.activity_main);
            initViewBinder();
        }else if (role.equals("大客户")){
            // initUI and initViewBinderA2 both need the a2 layout set on the line above.
            setContentView(R.layout.activity_main_a2);
            initUI();
            initViewBinderA2();
        }else if(role.equals("")) {
            startActivity(new Intent(MainActivity.this, LoginActivity.class));
        }

        // Runs after every branch, including those that only started LoginActivity.
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        //  当前版本名称
        try {
            // If the lookup fails, versionName stays null, and the number property below becomes
            // "anull".
            PackageManager manager = this.getPackageManager();
            PackageInfo info = manager.getPackageInfo(this.getPackageName(), 0);
            versionName = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // Sent whichever branch ran above, even when only the login screen was opened. The result
        // arrives through the callback.
        KsoapUtils.call("Update", new KsoapUtils.soapCallBack() {
            @Override
            public void callBack(String result) {
                // Gson returns null for a null or empty reply, and the null check on the next
                // condition covers that case.
                UpData upData = new Gson().fromJson(result, UpData.class);
                // An update is offered only when a reply came, isok is "true" and info is exactly "有更新".
                if (upData != null && upData.getIsok().equals("true") && upData.getInfo().equals("有更新")){

                    // Only the first data entry is used. Its download address and version must
                    // both be non-null before UpDateManager is constructed.
                    UpData.DataBean dataBean = upData.getData().get(0);

                    String download = dataBean.getDownload();
                    String v_number = dataBean.getV_Number();
                    if (download != null && v_number != null){
                        // The instance is not kept. Constructing it with this activity, the
                        // version and the address is the whole step.
                        new UpDateManager(MainActivity.this, v_number, download);
                    }
                }
            }
        },
          new Property("version","a"),
          new Property("number","a"+versionName));

    }

    /**
     * Fills the a2 header from values LoginActivity saved: the stored image address when it is
     * non-empty, otherwise the bundled default picture, then the company and the name.
     */
    private void initUI() {
        // 头像
        if (!"".equals(SPUtils.get(this,"HP_IMAGE",""))){
            GlideUtils.glide(this,(String)SPUtils.get(this,"HP_IMAGE",""), (ImageView) findViewById(R.id.iv_avatar_a2));
        }else{
            GlideUtils.glide(this,R.mipmap.moren, (ImageView) findViewById(R.id.iv_avatar_a2));
        }
        // 经销商名称
        ((TextView)findViewById(R.id.tv_group_a2)).setText((String) SPUtils.get(this,"HP_COMPANY",""));
        // 姓名
        ((TextView)findViewById(R.id.tv_name_a2)).setText((String) SPUtils.get(this,"HP_NAME",""));

    }

    /**
     * None of these six tiles checks the role, because only the "大客户" branch of onCreate calls
     * this method.
     */
    private void initViewBinderA2() {

        // 设置功能
        findViewById(R.id.iv_setting_main_a2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this,MineActivity.class));
            }
        });

        // 下属小组功能
        findViewById(R.id.iv_group).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this,GroupActivity.class));
            }
        });

        // 销售历史功能
        findViewById(R.id.iv_sale_history).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this,SaleHistoryA2Activity.class));
            }
        });

        // 产品列表功能
        findViewById(R.id.iv_product_list).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this,ProductsActivity.class));
            }
        });

        // 帐户积分功能
        findViewById(R.id.iv_integral).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this,AccountA2Activity.class));
            }
        });

        // 我的码功能
        findViewById(R.id.iv_my_code).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this,MyCodeActivity.class));
            }
        });


    }

    /**
     * The order tile and the settings icon open for both staff roles. The other seven tiles open
     * only for "管理员" and show a no-permission toast for "文员".
     */
    private void initViewBinder() {
        // 经销商管理功能
        findViewById(R.id.rl_dealermanage_home).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // role is the field read once in onCreate, so a role saved later is not seen until
                // the activity is created again.
                if (role.equals("管理员")){
                    startActivity(new Intent(MainActivity.this,DealerActivity.class));
                }else{
                    Toast.makeText(MainActivity.this,"您无权限使用该功能",Toast.LENGTH_SHORT).show();
                }
            }
        });

        // 订单管理功能
        findViewById(R.id.btn_ordermanage_home).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No role check here, so "文员" can open orders as well.
                startActivity(new Intent(MainActivity.this,OrderActivity.class));
            }
        });

        // 销量统计功能
        findViewById(R.id.btn_sales_home).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (role.equals("管理员")){
                    startActivity(new Intent(MainActivity.this,RankActivity.class));
                }else{
                    Toast.makeText(MainActivity.this,"您无权限使用该功能",Toast.LENGTH_SHORT).show();
                }
            }
        });

        // 账务功能
        findViewById(R.id.btn_account_home).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (role.equals("管理员")){
                    startActivity(new Intent(MainActivity.this,AccountActivity.class));
                }else{
                    Toast.makeText(MainActivity.this,"您无权限使用该功能",Toast.LENGTH_SHORT).show();
                }
            }
        });

        // 数据功能
        findViewById(R.id.btn_data_home).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (role.equals("管理员")){
                    startActivity(new Intent(MainActivity.this,DataActivity.class));
                }else{
                    Toast.makeText(MainActivity.this,"您无权限使用该功能",Toast.LENGTH_SHORT).show();
                }

            }
        });

        // 对账单功能
        findViewById(R.id.btn_checkbills_home).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (role.equals("管理员")){
                    startActivity(new Intent(MainActivity.this,BillActivity.class));
                }else{
                    Toast.makeText(MainActivity.this,"您无权限使用该功能",Toast.LENGTH_SHORT).show();
                }
            }
        });

        // 产品功能
        findViewById(R.id.btn_goods_home).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (role.equals("管理员")){
                    startActivity(new Intent(MainActivity.this,GoodsActivity.class));
                }else{
                    Toast.makeText(MainActivity.this,"您无权限使用该功能",Toast.LENGTH_SHORT).show();
                }
            }
        });


        // 服务功能
        findViewById(R.id.btn_service_home).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (role.equals("管理员")){
                    startActivity(new Intent(MainActivity.this,ServiceActivity.class));
                }else{
                    Toast.makeText(MainActivity.this,"您无权限使用该功能",Toast.LENGTH_SHORT).show();
                }
            }
        });


        findViewById(R.id.iv_setting_main).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Settings opens for both staff roles, the same way as the settings icon on the a2
                // layout.
                startActivity(new Intent(MainActivity.this,MineActivity.class));
            }
        });

    }

    @Override
    public void onBackPressed() {
        //实现Home键效果
        Intent i= new Intent(Intent.ACTION_MAIN);
        // As on the login screen, the launcher comes to the front and then the process ends, so
        // back never returns to an earlier screen.
        i.addCategory(Intent.CATEGORY_HOME);
        startActivity(i);

        System.exit(0);
    }
}

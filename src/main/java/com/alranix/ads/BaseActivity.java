/*
 * Base activity whose onCreate sets the layout from getLayoutId and then calls initView, so
 * subclasses can look up views there; go starts another activity by class.
 */
package com.alranix.ads;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * 广告页面基类，主要是设置layout资源，初始化view，完成跳转等公用逻辑。
 */
public abstract class BaseActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before initView, or findViewById inside it would return null.
        setContentView(getLayoutId());
        initView();
    }

    /**
     * 具体页面实现类，需要指定具体资源id
     */
    protected abstract int getLayoutId();

    protected abstract void initView();

    protected void go(Class<? extends Activity> targetPage) {
        Intent intent = new Intent(this, targetPage);
        startActivity(intent);
    }
}

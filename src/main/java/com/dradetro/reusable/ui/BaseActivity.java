package com.dradetro.reusable.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.util.SparseArray;

import butterknife.ButterKnife;

import com.dradetro.reusable.utils.PermissionUtils;

/**
 * Base activity: sets getContentViewID() as the content, binds it with ButterKnife, and starts
 * other activities by class, with callbacks for results.
 */
public abstract class BaseActivity extends AppCompatActivity {

    private SparseArray<StartActivityCallback> callbacks = new SparseArray<>();
    private int nextRequestCode = 1;

    public abstract int getContentViewID();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentViewID());
        ButterKnife.bind(this);
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        startActivity(buildIntent(cls, bundle));
    }

    public void startActivityForResult(Class<?> cls, StartActivityCallback callback) {
        startActivityForResult(cls, null, callback);
    }

    /**
     * The callback is kept under a new request code until the started activity returns.
     */
    public void startActivityForResult(Class<?> cls, Bundle bundle, StartActivityCallback callback) {
        int requestCode = nextRequestCode++;
        callbacks.put(requestCode, callback);
        startActivityForResult(buildIntent(cls, bundle), requestCode);
    }

    /**
     * Starts the activity as the only one in a new task and finishes this one.
     */
    public void startActivityAndClearStack(Class<?> cls) {
        Intent intent = new Intent(this, cls);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    private Intent buildIntent(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        return intent;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        StartActivityCallback callback = callbacks.get(requestCode);
        // Requests not started through startActivityForResult(Class, ...) have no callback.
        if (callback != null) {
            callbacks.remove(requestCode);
            if (resultCode == RESULT_OK) {
                callback.withResult(data);
            } else {
                callback.withoutResult();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public interface StartActivityCallback {
        /**
         * The started activity returned RESULT_OK.
         */
        void withResult(Intent data);

        /**
         * The started activity returned any other result.
         */
        void withoutResult();
    }
}

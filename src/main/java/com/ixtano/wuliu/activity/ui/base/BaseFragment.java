package com.ixtano.wuliu.activity.ui.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ixtano.wuliu.activity.inter.IBase;
import com.ixtano.wuliu.activity.presenter.BasePresenter;

/**
 * Base of the tab pages. The view is built once per fragment: getContentLayout() is inflated,
 * butterknife bound, the presenter from getPresenter() (may be null) attached and bindView() called.
 * A later onCreateView hands back the same view, so bindView (and the EventBus registration the
 * pages do there) runs once. Unbinds and detaches in onDestroy.
 * onFragmentVisibleChange reports when the page starts or stops being the one the user sees: it is
 * visible while resumed, not hidden and (in a ViewPager) the current page.
 */
public abstract class BaseFragment extends Fragment implements IBase {

    protected Activity mActivity;
    protected Context mContext;
    protected BasePresenter mPresenter;

    private View mRootView;
    private Unbinder unbinder;
    private boolean isFragmentVisible;
    private boolean resumed;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        mActivity = getActivity();
    }

    @SuppressWarnings("unchecked")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mRootView != null) {
            ViewGroup parent = (ViewGroup) mRootView.getParent();
            if (parent != null) {
                parent.removeView(mRootView);
            }
            return mRootView;
        }
        mRootView = createView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, mRootView);
        mPresenter = getPresenter();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        bindView(savedInstanceState);
        return mRootView;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getContentLayout(), container, false);
    }

    /**
     * Called with true each time the page comes into view and false when it leaves, after bindView.
     */
    protected void onFragmentVisibleChange(boolean isVisible) {
    }

    private void checkVisible() {
        boolean visible = mRootView != null && resumed && !isHidden() && getUserVisibleHint();
        if (visible != isFragmentVisible) {
            isFragmentVisible = visible;
            onFragmentVisibleChange(visible);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        checkVisible();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        checkVisible();
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        checkVisible();
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
        checkVisible();
    }

    public Intent getIntent(Class<?> cls) {
        return new Intent(getActivity(), cls);
    }

    public void showLoadingDialog() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showLoadingDialog();
        }
    }

    public void hideLoadingDialog() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).hideLoadingDialog();
        }
    }

    @Override
    public void onDestroy() {
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }
}

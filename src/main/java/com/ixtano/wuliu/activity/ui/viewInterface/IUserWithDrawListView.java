package com.ixtano.wuliu.activity.ui.viewInterface;

/**
 * The withdrawal records are account-list rows, so this is IUserTotalListView under the name
 * UserWithDrawListActivity implements.
 */
public interface IUserWithDrawListView extends IUserTotalListView {
}

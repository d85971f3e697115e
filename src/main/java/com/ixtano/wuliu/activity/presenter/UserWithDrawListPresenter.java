package com.ixtano.wuliu.activity.presenter;

/**
 * The withdrawal records are account-list rows ({"type":4}): UserTotalListPresenter already loads
 * them (accountList) and reports through responseAccountList, which IUserWithDrawListView
 * inherits from IUserTotalListView. This class gives it the name UserWithDrawListActivity uses.
 */
public class UserWithDrawListPresenter extends UserTotalListPresenter {
}

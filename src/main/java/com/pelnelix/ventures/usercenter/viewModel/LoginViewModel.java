package com.pelnelix.ventures.usercenter.viewModel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * State of one login screen: whether the last SMS code request succeeded, and whether the login
 * config was fetched.
 */
public class LoginViewModel extends ViewModel {
    public final MutableLiveData<Boolean> validateCodeMessage = new MutableLiveData<>();
    public final MutableLiveData<Boolean> getConfigCallback = new MutableLiveData<>();
}

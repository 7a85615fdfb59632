/*
 * Maps layout resource ids and view tags to data-binding classes for the user-center screens,
 * dialogs, fragments and shared layout pieces. A static SparseIntArray turns each R.layout id into
 * a local index from 1 to 31, then getDataBinder switches on that index, checks the root view's
 * tag against the one string expected for that layout, and constructs the matching binding
 * implementation. getLayoutId goes the other way, from a tag string back to the R.layout id,
 * through a HashMap held in a lazily initialised nested class, and convertBrIdToString answers
 * from a one-entry SparseArray. collectDependencies returns one further mapper from the base
 * adapters library. The index constants, the lookup puts, the switch cases and the tag map must
 * all list the same layouts, because each is consulted on its own and a layout missing from one of
 * them is treated there as unknown.
 */
package com.pelnelix.ventures.usercenter;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelnelix.ventures.usercenter.databinding.ActivityAddressSettingBindingImpl;
import com.pelnelix.ventures.usercenter.databinding.ActivityLoginByPasswordNewBindingImpl;
import com.pelnelix.ventures.usercenter.databinding.ActivityLoginByValidateNewBindingImpl;
import com.pelnelix.ventures.usercenter.databinding.ActivityLoginV2BindingImpl;
import com.pelnelix.ventures.usercenter.databinding.ActivityMyMessageBindingImpl;
import com.pelnelix.ventures.usercenter.databinding.ActivityMyMessageListBindingImpl;
import com.pelnelix.ventures.usercenter.databinding.ActivityPcUserHistoryBindingImpl;
import com.pelnelix.ventures.usercenter.databinding.ActivityPersonalDataV2BindingImpl;
import com.pelnelix.ventures.usercenter.databinding.ActivityPersonalHomePageBindingImpl;
import com.pelnelix.ventures.usercenter.databinding.ActivitySearchUnitBindingImpl;
import com.pelnelix.ventures.usercenter.databinding.ActivitySignatureBindingImpl;
import com.pelnelix.ventures.usercenter.databinding.ActivityUnitInviteCodeBindingImpl;
import com.pelnelix.ventures.usercenter.databinding.DialogFocusOffBindingImpl;
import com.pelnelix.ventures.usercenter.databinding.DialogLoginMoreBindingImpl;
import com.pelnelix.ventures.usercenter.databinding.FragmentCommentMessageBindingImpl;
import com.pelnelix.ventures.usercenter.databinding.FragmentFocusFansBindingImpl;
import com.pelnelix.ventures.usercenter.databinding.FragmentFocusMessageBindingImpl;
import com.pelnelix.ventures.usercenter.databinding.FragmentPraiseCollectionMessageBindingImpl;
import com.pelnelix.ventures.usercenter.databinding.FragmentSystemMessageBindingImpl;
import com.pelnelix.ventures.usercenter.databinding.FragmentUserCollectionBindingImpl;
import com.pelnelix.ventures.usercenter.databinding.LayoutBaseHeaderBindingImpl;
import com.pelnelix.ventures.usercenter.databinding.LayoutBaseHeaderRightTextBindingImpl;
import com.pelnelix.ventures.usercenter.databinding.LayoutThirdLoginBindingImpl;
import com.pelnelix.ventures.usercenter.databinding.LayoutThirdLoginV2BindingImpl;
import com.pelnelix.ventures.usercenter.databinding.NewUiActivityForgetPasswordBindingImpl;
import com.pelnelix.ventures.usercenter.databinding.NewUiActivityInputValidateCodeBindingImpl;
import com.pelnelix.ventures.usercenter.databinding.NewUiActivityLoginByPasswordBindingImpl;
import com.pelnelix.ventures.usercenter.databinding.NewUiActivityRegisterBindingImpl;
import com.pelnelix.ventures.usercenter.databinding.NewUiLayoutOneKeyLoginBindingImpl;
import com.pelnelix.ventures.usercenter.databinding.NewUiLayoutOneKeyLoginDialogBindingImpl;
import com.pelnelix.ventures.usercenter.databinding.NewUiLayoutThirdLoginBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * All state is static and filled once during class initialisation, so instances hold nothing of
 * their own and every instance answers the same way for the same arguments.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    
    /**
     * Local indices start at 1 and run without gaps to 31; they must stay above zero because
     * getDataBinder reads 0 from the SparseIntArray as "no such layout" and skips the switch.
     */
    private static final int LAYOUT_ACTIVITYADDRESSSETTING = 1;
    
    private static final int LAYOUT_ACTIVITYLOGINBYPASSWORDNEW = 2;
    
    private static final int LAYOUT_ACTIVITYLOGINBYVALIDATENEW = 3;
    
    private static final int LAYOUT_ACTIVITYLOGINV2 = 4;
    
    private static final int LAYOUT_ACTIVITYMYMESSAGE = 5;
    
    private static final int LAYOUT_ACTIVITYMYMESSAGELIST = 6;
    
    private static final int LAYOUT_ACTIVITYPCUSERHISTORY = 7;
    
    private static final int LAYOUT_ACTIVITYPERSONALDATAV2 = 8;
    
    private static final int LAYOUT_ACTIVITYPERSONALHOMEPAGE = 9;
    
    private static final int LAYOUT_ACTIVITYSEARCHUNIT = 10;
    
    private static final int LAYOUT_ACTIVITYSIGNATURE = 11;
    
    private static final int LAYOUT_ACTIVITYUNITINVITECODE = 12;
    
    private static final int LAYOUT_DIALOGFOCUSOFF = 13;
    
    private static final int LAYOUT_DIALOGLOGINMORE = 14;
    
    private static final int LAYOUT_FRAGMENTCOMMENTMESSAGE = 15;
    
    private static final int LAYOUT_FRAGMENTFOCUSFANS = 16;
    
    private static final int LAYOUT_FRAGMENTFOCUSMESSAGE = 17;
    
    private static final int LAYOUT_FRAGMENTPRAISECOLLECTIONMESSAGE = 18;
    
    private static final int LAYOUT_FRAGMENTSYSTEMMESSAGE = 19;
    
    private static final int LAYOUT_FRAGMENTUSERCOLLECTION = 20;
    
    private static final int LAYOUT_LAYOUTBASEHEADER = 21;
    
    private static final int LAYOUT_LAYOUTBASEHEADERRIGHTTEXT = 22;
    
    private static final int LAYOUT_LAYOUTTHIRDLOGIN = 23;
    
    private static final int LAYOUT_LAYOUTTHIRDLOGINV2 = 24;
    
    private static final int LAYOUT_NEWUIACTIVITYFORGETPASSWORD = 25;
    
    private static final int LAYOUT_NEWUIACTIVITYINPUTVALIDATECODE = 26;
    
    private static final int LAYOUT_NEWUIACTIVITYLOGINBYPASSWORD = 27;
    
    private static final int LAYOUT_NEWUIACTIVITYREGISTER = 28;
    
    private static final int LAYOUT_NEWUILAYOUTONEKEYLOGIN = 29;
    
    private static final int LAYOUT_NEWUILAYOUTONEKEYLOGINDIALOG = 30;
    
    /**
     * The highest index, 31, equals the number of layouts and the initial capacity given to both
     * lookup tables; a new layout would take 32.
     */
    private static final int LAYOUT_NEWUILAYOUTTHIRDLOGIN = 31;
    
    /**
     * Keys are R.layout resource ids and values are the local indices above; SparseIntArray.get
     * returns 0 for a key that was never put, which is how unknown ids are detected. The capacity
     * 31 is only an initial size, and the array grows if more entries are put.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(31);
    
    static {
        // Runs once when the outer class is initialised, before any getDataBinder call can read
        // the table. Each put pairs one layout resource with its index; for example
        // R.layout.activity_signature is stored with 11, so a later get on that resource id
        // returns 11 and selects the activity_signature case.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelnelix.ventures.usercenter.R.layout.activity_address_setting, LAYOUT_ACTIVITYADDRESSSETTING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelnelix.ventures.usercenter.R.layout.activity_login_by_password_new, LAYOUT_ACTIVITYLOGINBYPASSWORDNEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelnelix.ventures.usercenter.R.layout.activity_login_by_validate_new, LAYOUT_ACTIVITYLOGINBYVALIDATENEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelnelix.ventures.usercenter.R.layout.activity_login_v2, LAYOUT_ACTIVITYLOGINV2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelnelix.ventures.usercenter.R.layout.activity_my_message, LAYOUT_ACTIVITYMYMESSAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelnelix.ventures.usercenter.R.layout.activity_my_message_list, LAYOUT_ACTIVITYMYMESSAGELIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelnelix.ventures.usercenter.R.layout.activity_pc_user_history, LAYOUT_ACTIVITYPCUSERHISTORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelnelix.ventures.usercenter.R.layout.activity_personal_data_v2, LAYOUT_ACTIVITYPERSONALDATAV2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelnelix.ventures.usercenter.R.layout.activity_personal_home_page, LAYOUT_ACTIVITYPERSONALHOMEPAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelnelix.ventures.usercenter.R.layout.activity_search_unit, LAYOUT_ACTIVITYSEARCHUNIT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelnelix.ventures.usercenter.R.layout.activity_signature, LAYOUT_ACTIVITYSIGNATURE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelnelix.ventures.usercenter.R.layout.activity_unit_invite_code, LAYOUT_ACTIVITYUNITINVITECODE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelnelix.ventures.usercenter.R.layout.dialog_focus_off, LAYOUT_DIALOGFOCUSOFF);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelnelix.ventures.usercenter.R.layout.dialog_login_more, LAYOUT_DIALOGLOGINMORE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelnelix.ventures.usercenter.R.layout.fragment_comment_message, LAYOUT_FRAGMENTCOMMENTMESSAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelnelix.ventures.usercenter.R.layout.fragment_focus_fans, LAYOUT_FRAGMENTFOCUSFANS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelnelix.ventures.usercenter.R.layout.fragment_focus_message, LAYOUT_FRAGMENTFOCUSMESSAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelnelix.ventures.usercenter.R.layout.fragment_praise_collection_message, LAYOUT_FRAGMENTPRAISECOLLECTIONMESSAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelnelix.ventures.usercenter.R.layout.fragment_system_message, LAYOUT_FRAGMENTSYSTEMMESSAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelnelix.ventures.usercenter.R.layout.fragment_user_collection, LAYOUT_FRAGMENTUSERCOLLECTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelnelix.ventures.usercenter.R.layout.layout_base_header, LAYOUT_LAYOUTBASEHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelnelix.ventures.usercenter.R.layout.layout_base_header_right_text, LAYOUT_LAYOUTBASEHEADERRIGHTTEXT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelnelix.ventures.usercenter.R.layout.layout_third_login, LAYOUT_LAYOUTTHIRDLOGIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelnelix.ventures.usercenter.R.layout.layout_third_login_v2, LAYOUT_LAYOUTTHIRDLOGINV2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelnelix.ventures.usercenter.R.layout.new_ui_activity_forget_password, LAYOUT_NEWUIACTIVITYFORGETPASSWORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelnelix.ventures.usercenter.R.layout.new_ui_activity_input_validate_code, LAYOUT_NEWUIACTIVITYINPUTVALIDATECODE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelnelix.ventures.usercenter.R.layout.new_ui_activity_login_by_password, LAYOUT_NEWUIACTIVITYLOGINBYPASSWORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelnelix.ventures.usercenter.R.layout.new_ui_activity_register, LAYOUT_NEWUIACTIVITYREGISTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelnelix.ventures.usercenter.R.layout.new_ui_layout_one_key_login, LAYOUT_NEWUILAYOUTONEKEYLOGIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelnelix.ventures.usercenter.R.layout.new_ui_layout_one_key_login_dialog, LAYOUT_NEWUILAYOUTONEKEYLOGINDIALOG);
        // Last of the 31 entries; any R.layout id outside this list stays unmapped, and get
        // returns 0 for it.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelnelix.ventures.usercenter.R.layout.new_ui_layout_third_login, LAYOUT_NEWUILAYOUTTHIRDLOGIN);
    }
    
    /**
     * Builds the binding for a single root view. layoutId is first reduced to a local index; a
     * known index then requires a non-null tag on the view that exactly matches the one string its
     * case expects, and a mismatch throws instead of returning null. Trace:
     * R.layout.dialog_login_more gives index 14, a view tagged "layout/dialog_login_more_0" yields
     * a new DialogLoginMoreBindingImpl, and a view tagged "layout/dialog_focus_off_0" gets an
     * IllegalArgumentException naming dialog_login_more and the received tag.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
            int layoutId) {
        // 0 here means layoutId is not one of the 31 resources put in the static block.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // Only known layouts look at the view at all, so an unknown id returns null even when the
        // view has no tag.
        if(localizedLayoutId > 0) {
            // Only this view's own tag is read; child views play no part in choosing the binding.
            final Object tag = view.getTag();
            // A known layout with an untagged view is treated as an error rather than a miss, so
            // it throws RuntimeException instead of returning null.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Every case has the same shape: compare the tag with equals against a constant
            // string, then construct or throw. The constant is the receiver of equals, so a tag of
            // any type is compared without a cast, and anything other than that exact String
            // fails.
            switch(localizedLayoutId) {
                // Index 1. The binding is constructed with the component passed in and the same
                // view whose tag was just checked.
                case  LAYOUT_ACTIVITYADDRESSSETTING: {
                    if ("layout/activity_address_setting_0".equals(tag)) {
                        return new ActivityAddressSettingBindingImpl(component, view);
                    }
                    // The message carries the received tag, so a wrong tag appears as text in the
                    // exception; control never falls through to the next case because each case
                    // either returns or throws.
                    throw new IllegalArgumentException("The tag for activity_address_setting is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYLOGINBYPASSWORDNEW: {
                    if ("layout/activity_login_by_password_new_0".equals(tag)) {
                        return new ActivityLoginByPasswordNewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_login_by_password_new is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYLOGINBYVALIDATENEW: {
                    if ("layout/activity_login_by_validate_new_0".equals(tag)) {
                        return new ActivityLoginByValidateNewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_login_by_validate_new is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYLOGINV2: {
                    if ("layout/activity_login_v2_0".equals(tag)) {
                        return new ActivityLoginV2BindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_login_v2 is invalid. Received: " + tag);
                }
                // activity_my_message (index 5) and activity_my_message_list (index 6) share a
                // prefix, but the exact equals check means "layout/activity_my_message_0" can
                // never satisfy case 6, nor the list tag case 5.
                case  LAYOUT_ACTIVITYMYMESSAGE: {
                    if ("layout/activity_my_message_0".equals(tag)) {
                        return new ActivityMyMessageBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_my_message is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYMYMESSAGELIST: {
                    if ("layout/activity_my_message_list_0".equals(tag)) {
                        return new ActivityMyMessageListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_my_message_list is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYPCUSERHISTORY: {
                    if ("layout/activity_pc_user_history_0".equals(tag)) {
                        return new ActivityPcUserHistoryBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_pc_user_history is invalid. Received: " + tag);
                }
                // The _v2 in the layout name is part of the expected tag, so
                // "layout/activity_personal_data_v2_0" must match character for character, and a
                // tag lacking _v2 throws here.
                case  LAYOUT_ACTIVITYPERSONALDATAV2: {
                    if ("layout/activity_personal_data_v2_0".equals(tag)) {
                        return new ActivityPersonalDataV2BindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_personal_data_v2 is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYPERSONALHOMEPAGE: {
                    if ("layout/activity_personal_home_page_0".equals(tag)) {
                        return new ActivityPersonalHomePageBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_personal_home_page is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSEARCHUNIT: {
                    if ("layout/activity_search_unit_0".equals(tag)) {
                        return new ActivitySearchUnitBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_search_unit is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSIGNATURE: {
                    if ("layout/activity_signature_0".equals(tag)) {
                        return new ActivitySignatureBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_signature is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYUNITINVITECODE: {
                    if ("layout/activity_unit_invite_code_0".equals(tag)) {
                        return new ActivityUnitInviteCodeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_unit_invite_code is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGFOCUSOFF: {
                    if ("layout/dialog_focus_off_0".equals(tag)) {
                        return new DialogFocusOffBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_focus_off is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGLOGINMORE: {
                    if ("layout/dialog_login_more_0".equals(tag)) {
                        return new DialogLoginMoreBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_login_more is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTCOMMENTMESSAGE: {
                    if ("layout/fragment_comment_message_0".equals(tag)) {
                        return new FragmentCommentMessageBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_comment_message is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTFOCUSFANS: {
                    if ("layout/fragment_focus_fans_0".equals(tag)) {
                        return new FragmentFocusFansBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_focus_fans is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTFOCUSMESSAGE: {
                    if ("layout/fragment_focus_message_0".equals(tag)) {
                        return new FragmentFocusMessageBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_focus_message is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTPRAISECOLLECTIONMESSAGE: {
                    if ("layout/fragment_praise_collection_message_0".equals(tag)) {
                        return new FragmentPraiseCollectionMessageBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_praise_collection_message is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTSYSTEMMESSAGE: {
                    if ("layout/fragment_system_message_0".equals(tag)) {
                        return new FragmentSystemMessageBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_system_message is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTUSERCOLLECTION: {
                    if ("layout/fragment_user_collection_0".equals(tag)) {
                        return new FragmentUserCollectionBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_user_collection is invalid. Received: " + tag);
                }
                // Shared header pieces are handled like screens: layout_base_header (21) and
                // layout_base_header_right_text (22) are distinct entries, and a view tagged for
                // one cannot be bound as the other.
                case  LAYOUT_LAYOUTBASEHEADER: {
                    if ("layout/layout_base_header_0".equals(tag)) {
                        return new LayoutBaseHeaderBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_base_header is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTBASEHEADERRIGHTTEXT: {
                    if ("layout/layout_base_header_right_text_0".equals(tag)) {
                        return new LayoutBaseHeaderRightTextBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_base_header_right_text is invalid. Received: " + tag);
                }
                // Three third-login layouts have separate indices, 23, 24 and 31, each with its
                // own tag and binding class, so the right resource id must be paired with the
                // right tag.
                case  LAYOUT_LAYOUTTHIRDLOGIN: {
                    if ("layout/layout_third_login_0".equals(tag)) {
                        return new LayoutThirdLoginBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_third_login is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTTHIRDLOGINV2: {
                    if ("layout/layout_third_login_v2_0".equals(tag)) {
                        return new LayoutThirdLoginV2BindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_third_login_v2 is invalid. Received: " + tag);
                }
                case  LAYOUT_NEWUIACTIVITYFORGETPASSWORD: {
                    if ("layout/new_ui_activity_forget_password_0".equals(tag)) {
                        return new NewUiActivityForgetPasswordBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for new_ui_activity_forget_password is invalid. Received: " + tag);
                }
                case  LAYOUT_NEWUIACTIVITYINPUTVALIDATECODE: {
                    if ("layout/new_ui_activity_input_validate_code_0".equals(tag)) {
                        return new NewUiActivityInputValidateCodeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for new_ui_activity_input_validate_code is invalid. Received: " + tag);
                }
                case  LAYOUT_NEWUIACTIVITYLOGINBYPASSWORD: {
                    if ("layout/new_ui_activity_login_by_password_0".equals(tag)) {
                        return new NewUiActivityLoginByPasswordBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for new_ui_activity_login_by_password is invalid. Received: " + tag);
                }
                case  LAYOUT_NEWUIACTIVITYREGISTER: {
                    if ("layout/new_ui_activity_register_0".equals(tag)) {
                        return new NewUiActivityRegisterBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for new_ui_activity_register is invalid. Received: " + tag);
                }
                case  LAYOUT_NEWUILAYOUTONEKEYLOGIN: {
                    if ("layout/new_ui_layout_one_key_login_0".equals(tag)) {
                        return new NewUiLayoutOneKeyLoginBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for new_ui_layout_one_key_login is invalid. Received: " + tag);
                }
                // new_ui_layout_one_key_login_dialog and new_ui_layout_one_key_login differ only
                // by a suffix, and equals keeps them apart: the shorter tag presented for index 30
                // throws.
                case  LAYOUT_NEWUILAYOUTONEKEYLOGINDIALOG: {
                    if ("layout/new_ui_layout_one_key_login_dialog_0".equals(tag)) {
                        return new NewUiLayoutOneKeyLoginDialogBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for new_ui_layout_one_key_login_dialog is invalid. Received: " + tag);
                }
                // Index 31, the last case; an index with a put but no case would leave the switch
                // and reach the null return below.
                case  LAYOUT_NEWUILAYOUTTHIRDLOGIN: {
                    if ("layout/new_ui_layout_third_login_0".equals(tag)) {
                        return new NewUiLayoutThirdLoginBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for new_ui_layout_third_login is invalid. Received: " + tag);
                }
            }
        }
        // Reached only when layoutId is unknown, since every case in the switch returns or throws.
        return null;
    }

    /**
     * Overload for layouts with several root views. After the empty-input check, it reduces
     * layoutId to a local index and, for a known layout, requires a tag on the first view; no case
     * builds a binding here, so it returns null whenever it does not throw.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
            int layoutId) {
        // A null or zero-length array returns null before views[0] is touched, which would
        // otherwise throw.
        if(views == null || views.length == 0) {
            return null;
        }
        // Same lookup as the single-view overload; an unknown id skips the tag check and returns
        // null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is examined; the remaining views are not read.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * Reverse lookup from tag text to R.layout id. A null tag and a tag absent from the map both
     * give 0; for example "layout/activity_login_v2_0" gives R.layout.activity_login_v2, while
     * "layout/activity_login_v2_1" gives 0.
     */
    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // The first read of InnerLayoutIdLookup.sKeys runs that nested class's static initialiser,
        // so the map is filled on the first getLayoutId call and not when the outer class loads.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // Unboxing a null Integer would throw NullPointerException, so the null check must come
        // before the value is returned as an int.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Answers from InnerBrLookup: 0 maps to "_all", and SparseArray.get returns null for any other
     * id.
     */
    @Override
    public String convertBrIdToString(int localId) {
        return InnerBrLookup.sKeys.get(localId);
    }

    /**
     * Returns a new list on each call, holding exactly one mapper from the androidx base adapters
     * package; the initial capacity of 1 matches that single entry.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        // Constructed fresh on each call, so callers never share a mapper instance through this
        // method.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * One-entry table from binding-variable id to its name, filled during this nested class's own
     * initialisation on the first convertBrIdToString call.
     */
    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<String>(1);

        static {
            sKeys.put(0, "_all");
        }
    }

    /**
     * Tag-to-resource map read only by getLayoutId. Its 31 keys are the same tag strings the
     * switch in getDataBinder compares against, and its values are the same R.layout ids the outer
     * static block puts, which keeps the two directions consistent.
     */
    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(31);

        static {
            // Each key is the layout name written as "layout/<name>_0"; for example
            // "layout/activity_address_setting_0" is stored with
            // R.layout.activity_address_setting, the same resource that maps to index 1.
            sKeys.put("layout/activity_address_setting_0", com.pelnelix.ventures.usercenter.R.layout.activity_address_setting);
            sKeys.put("layout/activity_login_by_password_new_0", com.pelnelix.ventures.usercenter.R.layout.activity_login_by_password_new);
            sKeys.put("layout/activity_login_by_validate_new_0", com.pelnelix.ventures.usercenter.R.layout.activity_login_by_validate_new);
            sKeys.put("layout/activity_login_v2_0", com.pelnelix.ventures.usercenter.R.layout.activity_login_v2);
            sKeys.put("layout/activity_my_message_0", com.pelnelix.ventures.usercenter.R.layout.activity_my_message);
            sKeys.put("layout/activity_my_message_list_0", com.pelnelix.ventures.usercenter.R.layout.activity_my_message_list);
            sKeys.put("layout/activity_pc_user_history_0", com.pelnelix.ventures.usercenter.R.layout.activity_pc_user_history);
            sKeys.put("layout/activity_personal_data_v2_0", com.pelnelix.ventures.usercenter.R.layout.activity_personal_data_v2);
            sKeys.put("layout/activity_personal_home_page_0", com.pelnelix.ventures.usercenter.R.layout.activity_personal_home_page);
            sKeys.put("layout/activity_search_unit_0", com.pelnelix.ventures.usercenter.R.layout.activity_search_unit);
            sKeys.put("layout/activity_signature_0", com.pelnelix.ventures.usercenter.R.layout.activity_signature);
            sKeys.put("layout/activity_unit_invite_code_0", com.pelnelix.ventures.usercenter.R.layout.activity_unit_invite_code);
            sKeys.put("layout/dialog_focus_off_0", com.pelnelix.ventures.usercenter.R.layout.dialog_focus_off);
            sKeys.put("layout/dialog_login_more_0", com.pelnelix.ventures.usercenter.R.layout.dialog_login_more);
            sKeys.put("layout/fragment_comment_message_0", com.pelnelix.ventures.usercenter.R.layout.fragment_comment_message);
            sKeys.put("layout/fragment_focus_fans_0", com.pelnelix.ventures.usercenter.R.layout.fragment_focus_fans);
            sKeys.put("layout/fragment_focus_message_0", com.pelnelix.ventures.usercenter.R.layout.fragment_focus_message);
            sKeys.put("layout/fragment_praise_collection_message_0", com.pelnelix.ventures.usercenter.R.layout.fragment_praise_collection_message);
            sKeys.put("layout/fragment_system_message_0", com.pelnelix.ventures.usercenter.R.layout.fragment_system_message);
            sKeys.put("layout/fragment_user_collection_0", com.pelnelix.ventures.usercenter.R.layout.fragment_user_collection);
            sKeys.put("layout/layout_base_header_0", com.pelnelix.ventures.usercenter.R.layout.layout_base_header);
            sKeys.put("layout/layout_base_header_right_text_0", com.pelnelix.ventures.usercenter.R.layout.layout_base_header_right_text);
            sKeys.put("layout/layout_third_login_0", com.pelnelix.ventures.usercenter.R.layout.layout_third_login);
            sKeys.put("layout/layout_third_login_v2_0", com.pelnelix.ventures.usercenter.R.layout.layout_third_login_v2);
            sKeys.put("layout/new_ui_activity_forget_password_0", com.pelnelix.ventures.usercenter.R.layout.new_ui_activity_forget_password);
            sKeys.put("layout/new_ui_activity_input_validate_code_0", com.pelnelix.ventures.usercenter.R.layout.new_ui_activity_input_validate_code);
            sKeys.put("layout/new_ui_activity_login_by_password_0", com.pelnelix.ventures.usercenter.R.layout.new_ui_activity_login_by_password);
            sKeys.put("layout/new_ui_activity_register_0", com.pelnelix.ventures.usercenter.R.layout.new_ui_activity_register);
            sKeys.put("layout/new_ui_layout_one_key_login_0", com.pelnelix.ventures.usercenter.R.layout.new_ui_layout_one_key_login);
            sKeys.put("layout/new_ui_layout_one_key_login_dialog_0", com.pelnelix.ventures.usercenter.R.layout.new_ui_layout_one_key_login_dialog);
            // A duplicated key would overwrite the earlier entry in the HashMap, so each tag must
            // stay unique across the 31 puts, as it does in the switch above.
            sKeys.put("layout/new_ui_layout_third_login_0", com.pelnelix.ventures.usercenter.R.layout.new_ui_layout_third_login);
        }
    }
}

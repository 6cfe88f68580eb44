/*
 * Turns an inflated view and its R.layout id into the matching generated binding. It also answers
 * the two reverse lookups that DataBinderMapper declares: a root tag to its R.layout id, and a BR
 * id to its variable name. Each layout is listed three times: as an R.layout id mapped to a dense
 * internal constant in INTERNAL_LAYOUT_ID_LOOKUP, as a case in getDataBinder that checks the root
 * tag, and as a tag entry in InnerLayoutIdLookup. Adding or renaming a layout means changing all
 * three together. The two nested lookup classes keep their tables in static fields, so each table
 * is built the first time its method needs it.
 */
package com.calnelin;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calnelin.databinding.ActivityAccountSettingBindingImpl;
import com.calnelin.databinding.ActivityAdvancedSettingsBindingImpl;
import com.calnelin.databinding.ActivityChangePasswordBindingImpl;
import com.calnelin.databinding.ActivityConfirmPasswordBindingImpl;
import com.calnelin.databinding.ActivityForgotPasswordBindingImpl;
import com.calnelin.databinding.ActivityLoginBindingImpl;
import com.calnelin.databinding.ActivityLoginSignupBindingImpl;
import com.calnelin.databinding.ActivityMissionBindingImpl;
import com.calnelin.databinding.ActivityMyPlanBindingImpl;
import com.calnelin.databinding.ActivityPurchasePlanBindingImpl;
import com.calnelin.databinding.ActivityServerListBindingImpl;
import com.calnelin.databinding.ActivitySettingTypeBindingImpl;
import com.calnelin.databinding.ActivitySettingsBindingImpl;
import com.calnelin.databinding.ActivitySignUpBindingImpl;
import com.calnelin.databinding.ActivitySplashBindingImpl;
import com.calnelin.databinding.ActivitySupportBindingImpl;
import com.calnelin.databinding.ActivityVerificationCodeBindingImpl;
import com.calnelin.databinding.ActivityWebViewBindingImpl;
import com.calnelin.databinding.FragmentHomeBindingImpl;
import com.calnelin.databinding.ItemAdavanceOptionListBindingImpl;
import com.calnelin.databinding.ItemServerListBindingImpl;

import java.lang.IllegalArgumentException;
import java.lang.Integer;
import java.lang.Object;
import java.lang.Override;
import java.lang.RuntimeException;
import java.lang.String;
import java.util.HashMap;

/**
 * Maps each data-binding layout of the app to its binding class. A layout's root carries the tag
 * "layout/<name>_0"; a view that lacks it was not inflated from that layout.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids run from 1 to 21 with no gaps and no 0. SparseIntArray.get returns 0 for a key it
   * lacks, so 0 must stay free to mean the layout is not one of these. A new layout takes the next
   * number, 22, and needs its own switch case.
   */
  private static final int LAYOUT_ACTIVITYACCOUNTSETTING = 1;

  private static final int LAYOUT_ACTIVITYADVANCEDSETTINGS = 2;

  private static final int LAYOUT_ACTIVITYCHANGEPASSWORD = 3;

  private static final int LAYOUT_ACTIVITYCONFIRMPASSWORD = 4;

  private static final int LAYOUT_ACTIVITYFORGOTPASSWORD = 5;

  private static final int LAYOUT_ACTIVITYLOGIN = 6;

  private static final int LAYOUT_ACTIVITYLOGINSIGNUP = 7;

  private static final int LAYOUT_ACTIVITYMISSION = 8;

  private static final int LAYOUT_ACTIVITYMYPLAN = 9;

  private static final int LAYOUT_ACTIVITYPURCHASEPLAN = 10;

  private static final int LAYOUT_ACTIVITYSERVERLIST = 11;

  private static final int LAYOUT_ACTIVITYSETTINGTYPE = 12;

  private static final int LAYOUT_ACTIVITYSETTINGS = 13;

  private static final int LAYOUT_ACTIVITYSIGNUP = 14;

  private static final int LAYOUT_ACTIVITYSPLASH = 15;

  private static final int LAYOUT_ACTIVITYSUPPORT = 16;

  private static final int LAYOUT_ACTIVITYVERIFICATIONCODE = 17;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 18;

  private static final int LAYOUT_FRAGMENTHOME = 19;

  private static final int LAYOUT_ITEMADAVANCEOPTIONLIST = 20;

  private static final int LAYOUT_ITEMSERVERLIST = 21;

  /**
   * Maps R.layout ids to internal ids. It is sized 21, one slot per layout, so the static block
   * fills it without growing.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(21);

  static {
    // Each put pairs a resource id with its constant. A layout left out here is never bound:
    // getDataBinder returns null before it reaches that layout's case, even if the case exists.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calnelin.R.layout.activity_account_setting, LAYOUT_ACTIVITYACCOUNTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calnelin.R.layout.activity_advanced_settings, LAYOUT_ACTIVITYADVANCEDSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calnelin.R.layout.activity_change_password, LAYOUT_ACTIVITYCHANGEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calnelin.R.layout.activity_confirm_password, LAYOUT_ACTIVITYCONFIRMPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calnelin.R.layout.activity_forgot_password, LAYOUT_ACTIVITYFORGOTPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calnelin.R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calnelin.R.layout.activity_login_signup, LAYOUT_ACTIVITYLOGINSIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calnelin.R.layout.activity_mission, LAYOUT_ACTIVITYMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calnelin.R.layout.activity_my_plan, LAYOUT_ACTIVITYMYPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calnelin.R.layout.activity_purchase_plan, LAYOUT_ACTIVITYPURCHASEPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calnelin.R.layout.activity_server_list, LAYOUT_ACTIVITYSERVERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calnelin.R.layout.activity_setting_type, LAYOUT_ACTIVITYSETTINGTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calnelin.R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calnelin.R.layout.activity_sign_up, LAYOUT_ACTIVITYSIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calnelin.R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calnelin.R.layout.activity_support, LAYOUT_ACTIVITYSUPPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calnelin.R.layout.activity_verification_code, LAYOUT_ACTIVITYVERIFICATIONCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calnelin.R.layout.activity_web_view, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calnelin.R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calnelin.R.layout.item_adavance_option_list, LAYOUT_ITEMADAVANCEOPTIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calnelin.R.layout.item_server_list, LAYOUT_ITEMSERVERLIST);
  }

  /**
   * Resolves the binding in two checks: the layout id picks the case, and the view's tag must then
   * equal that layout's own root tag. For example, R.layout.activity_login looks up to 6, which is
   * case LAYOUT_ACTIVITYLOGIN, and a view tagged layout/activity_login_0 gets a new
   * ActivityLoginBindingImpl. The same id with a view tagged layout/activity_splash_0 throws
   * IllegalArgumentException instead.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id that is not in the table yields 0, which goes straight to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known, so a view of an unknown layout returns
      // null even when it has no tag.
      final Object tag = view.getTag();
      // A known layout whose view has no tag was not inflated through data binding. This is a hard
      // failure, not a null result.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // There is no default case. Every value the lookup can return, 1 to 21, has a case, and each
      // case either returns or throws.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYACCOUNTSETTING: {
          // Calling equals on the literal means a tag of another type does not throw here. It
          // simply fails the match and reaches the throw, with the tag in the message.
          if ("layout/activity_account_setting_0".equals(tag)) {
            return new ActivityAccountSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_account_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADVANCEDSETTINGS: {
          if ("layout/activity_advanced_settings_0".equals(tag)) {
            return new ActivityAdvancedSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_advanced_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGEPASSWORD: {
          if ("layout/activity_change_password_0".equals(tag)) {
            return new ActivityChangePasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONFIRMPASSWORD: {
          if ("layout/activity_confirm_password_0".equals(tag)) {
            return new ActivityConfirmPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_confirm_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFORGOTPASSWORD: {
          if ("layout/activity_forgot_password_0".equals(tag)) {
            return new ActivityForgotPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_forgot_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGINSIGNUP: {
          if ("layout/activity_login_signup_0".equals(tag)) {
            return new ActivityLoginSignupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_signup is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMISSION: {
          if ("layout/activity_mission_0".equals(tag)) {
            return new ActivityMissionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mission is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYPLAN: {
          if ("layout/activity_my_plan_0".equals(tag)) {
            return new ActivityMyPlanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_plan is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPURCHASEPLAN: {
          if ("layout/activity_purchase_plan_0".equals(tag)) {
            return new ActivityPurchasePlanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_purchase_plan is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSERVERLIST: {
          if ("layout/activity_server_list_0".equals(tag)) {
            return new ActivityServerListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_server_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTINGTYPE: {
          if ("layout/activity_setting_type_0".equals(tag)) {
            return new ActivitySettingTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting_type is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTINGS: {
          if ("layout/activity_settings_0".equals(tag)) {
            return new ActivitySettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSIGNUP: {
          if ("layout/activity_sign_up_0".equals(tag)) {
            return new ActivitySignUpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sign_up is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSUPPORT: {
          if ("layout/activity_support_0".equals(tag)) {
            return new ActivitySupportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_support is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVERIFICATIONCODE: {
          if ("layout/activity_verification_code_0".equals(tag)) {
            return new ActivityVerificationCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_verification_code is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBVIEW: {
          if ("layout/activity_web_view_0".equals(tag)) {
            return new ActivityWebViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMADAVANCEOPTIONLIST: {
          // The tag string, the layout resource name and the key in InnerLayoutIdLookup must be
          // identical, because this check is an exact string comparison.
          if ("layout/item_adavance_option_list_0".equals(tag)) {
            return new ItemAdavanceOptionListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_adavance_option_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSERVERLIST: {
          if ("layout/item_server_list_0".equals(tag)) {
            return new ItemServerListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_server_list is invalid. Received: " + tag);
        }
      }
    }
    // Null tells the caller that this mapper does not know the layout id.
    return null;
  }

  /**
   * Returns null for every layout id, so any bind over several root views finds no binding from
   * this mapper.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // no layout of the app has a <merge> root
    return null;
  }

  /**
   * Inverse of the tag check in getDataBinder: the exact root tag gives back the R.layout id, and
   * 0 means unknown. So layout/fragment_home_0 gives R.layout.fragment_home, while
   * layout/fragment_home_1 or a null tag gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The map holds boxed Integers and returns null for a missing tag. The null check before
    // unboxing keeps an unknown tag from throwing NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name of a BR id, as declared in BR.java: 7 gives strConnectedServerName. An id
   * outside 0 to 12 gives null, because SparseArray.get returns null for a key it lacks.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Holder class: its table is built when convertBrIdToString first reads sKeys, not when the
   * mapper class loads.
   */
  private static class InnerBrLookup {
    /**
     * Has 13 slots, for BR ids 0 to 12. Each put below must match the BR constant of the same
     * name, or the wrong names come back.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(13);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "strUpByteSpeed");
      sKeys.put(2, "strDownByteSpeed");
      sKeys.put(3, "itemType");
      sKeys.put(4, "advance");
      sKeys.put(5, "advanceListItem");
      sKeys.put(6, "vpnPop");
      sKeys.put(7, "strConnectedServerName");
      sKeys.put(8, "verificationData");
      sKeys.put(9, "vpnState");
      sKeys.put(10, "isUserConnected");
      sKeys.put(11, "isConnectedServer");
      sKeys.put(12, "vpnConnectionInfo");
    }
  }

  /**
   * Holder class for the tag table. It is built on the first getLayoutId call with a non-null tag,
   * since a null tag returns before reaching it.
   */
  private static class InnerLayoutIdLookup {
    /**
     * A HashMap of capacity 21 rounds up to 32 buckets with a resize threshold of 24, so all 21
     * entries fit without a rehash.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(21);

    static {
      // The keys are the same 21 tags that getDataBinder compares against. A key that differs by
      // one character makes getLayoutId return 0 for views that getDataBinder would still accept.
      sKeys.put("layout/activity_account_setting_0", com.calnelin.R.layout.activity_account_setting);
      sKeys.put("layout/activity_advanced_settings_0", com.calnelin.R.layout.activity_advanced_settings);
      sKeys.put("layout/activity_change_password_0", com.calnelin.R.layout.activity_change_password);
      sKeys.put("layout/activity_confirm_password_0", com.calnelin.R.layout.activity_confirm_password);
      sKeys.put("layout/activity_forgot_password_0", com.calnelin.R.layout.activity_forgot_password);
      sKeys.put("layout/activity_login_0", com.calnelin.R.layout.activity_login);
      sKeys.put("layout/activity_login_signup_0", com.calnelin.R.layout.activity_login_signup);
      sKeys.put("layout/activity_mission_0", com.calnelin.R.layout.activity_mission);
      sKeys.put("layout/activity_my_plan_0", com.calnelin.R.layout.activity_my_plan);
      sKeys.put("layout/activity_purchase_plan_0", com.calnelin.R.layout.activity_purchase_plan);
      sKeys.put("layout/activity_server_list_0", com.calnelin.R.layout.activity_server_list);
      sKeys.put("layout/activity_setting_type_0", com.calnelin.R.layout.activity_setting_type);
      sKeys.put("layout/activity_settings_0", com.calnelin.R.layout.activity_settings);
      sKeys.put("layout/activity_sign_up_0", com.calnelin.R.layout.activity_sign_up);
      sKeys.put("layout/activity_splash_0", com.calnelin.R.layout.activity_splash);
      sKeys.put("layout/activity_support_0", com.calnelin.R.layout.activity_support);
      sKeys.put("layout/activity_verification_code_0", com.calnelin.R.layout.activity_verification_code);
      sKeys.put("layout/activity_web_view_0", com.calnelin.R.layout.activity_web_view);
      sKeys.put("layout/fragment_home_0", com.calnelin.R.layout.fragment_home);
      sKeys.put("layout/item_adavance_option_list_0", com.calnelin.R.layout.item_adavance_option_list);
      // The order of the puts does not matter; only each tag-to-id pair does.
      sKeys.put("layout/item_server_list_0", com.calnelin.R.layout.item_server_list);
    }
  }
}

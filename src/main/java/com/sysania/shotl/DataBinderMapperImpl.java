/*
 * Turns an Android layout resource id plus the root view of an inflated layout into a concrete
 * binding object for one of this app's thirty-six layouts, and answers the reverse questions the
 * binding runtime asks. getDataBinder goes from R.layout id to a small local constant through
 * INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag against the expected string and constructs
 * the matching binding class. getLayoutId goes the other way, from that tag string to the R.layout
 * id, through InnerLayoutIdLookup. convertBrIdToString maps small property ids to names through
 * InnerBrLookup. All tables are static, filled once during class initialisation and only read
 * afterwards.
 */
package com.sysania.shotl;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysania.shotl.databinding.ActivityChangePasswordBindingImpl;
import com.sysania.shotl.databinding.ActivityChooseRideBindingImpl;
import com.sysania.shotl.databinding.ActivityConfirmPrebookingBindingImpl;
import com.sysania.shotl.databinding.ActivityConfirmedRideBindingImpl;
import com.sysania.shotl.databinding.ActivityContactUsBindingImpl;
import com.sysania.shotl.databinding.ActivityForgotPasswordBindingImpl;
import com.sysania.shotl.databinding.ActivityInsertCodeBindingImpl;
import com.sysania.shotl.databinding.ActivityLaunchBindingImpl;
import com.sysania.shotl.databinding.ActivityLoginBindingImpl;
import com.sysania.shotl.databinding.ActivityMapServiceBindingImpl;
import com.sysania.shotl.databinding.ActivityMyNotificationsBindingImpl;
import com.sysania.shotl.databinding.ActivityOverlappingAreasBindingImpl;
import com.sysania.shotl.databinding.ActivityPassengerFareTypeBindingImpl;
import com.sysania.shotl.databinding.ActivityProfileBindingImpl;
import com.sysania.shotl.databinding.ActivityRegisterBindingImpl;
import com.sysania.shotl.databinding.ActivityRequestedRideBindingImpl;
import com.sysania.shotl.databinding.ActivityResetPasswordBindingImpl;
import com.sysania.shotl.databinding.ActivityTemporalVehicleBindingImpl;
import com.sysania.shotl.databinding.FragmentCurrentRidesBindingImpl;
import com.sysania.shotl.databinding.FragmentDetailsSignupBindingImpl;
import com.sysania.shotl.databinding.FragmentLocationSignupBindingImpl;
import com.sysania.shotl.databinding.FragmentMultiSignupBindingImpl;
import com.sysania.shotl.databinding.FragmentSignupEmailBindingImpl;
import com.sysania.shotl.databinding.FragmentSignupPasswordBindingImpl;
import com.sysania.shotl.databinding.FragmentTermsConditionsAgeBindingImpl;
import com.sysania.shotl.databinding.FragmentTermsConditionsSignupBindingImpl;
import com.sysania.shotl.databinding.FragmentUsernameSignupBindingImpl;
import com.sysania.shotl.databinding.ItemMyNotificationBindingImpl;
import com.sysania.shotl.databinding.ItemMyRideBindingImpl;
import com.sysania.shotl.databinding.ItemOverlappingAreaBindingImpl;
import com.sysania.shotl.databinding.ItemPassengerFareTypeBindingImpl;
import com.sysania.shotl.databinding.ItemPassengerTypeBindingImpl;
import com.sysania.shotl.databinding.LayoutPassengerFareTypesBindingImpl;
import com.sysania.shotl.databinding.PopupInfoRouteBindingImpl;
import com.sysania.shotl.databinding.SignupActivityBindingImpl;
import com.sysania.shotl.databinding.SmscodeSignupFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Keeps three tables in step by hand: a local constant per layout, its entry in
 * INTERNAL_LAYOUT_ID_LOOKUP with a matching switch case in getDataBinder, and its tag string in
 * InnerLayoutIdLookup. Adding or renaming a layout means touching all of them. If one is missed,
 * lookups for that layout return null or 0 instead of a binding or id, and nothing reports the
 * gap.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants start at 1, not 0. SparseIntArray.get returns 0 for a key it does not hold,
   * and getDataBinder treats 0 as "not a layout of this mapper". A constant of 0 would make its
   * layout unreachable.
   */
  private static final int LAYOUT_ACTIVITYCHANGEPASSWORD = 1;

  private static final int LAYOUT_ACTIVITYCHOOSERIDE = 2;

  private static final int LAYOUT_ACTIVITYCONFIRMPREBOOKING = 3;

  private static final int LAYOUT_ACTIVITYCONFIRMEDRIDE = 4;

  private static final int LAYOUT_ACTIVITYCONTACTUS = 5;

  private static final int LAYOUT_ACTIVITYFORGOTPASSWORD = 6;

  private static final int LAYOUT_ACTIVITYINSERTCODE = 7;

  private static final int LAYOUT_ACTIVITYLAUNCH = 8;

  private static final int LAYOUT_ACTIVITYLOGIN = 9;

  private static final int LAYOUT_ACTIVITYMAPSERVICE = 10;

  private static final int LAYOUT_ACTIVITYMYNOTIFICATIONS = 11;

  private static final int LAYOUT_ACTIVITYOVERLAPPINGAREAS = 12;

  private static final int LAYOUT_ACTIVITYPASSENGERFARETYPE = 13;

  private static final int LAYOUT_ACTIVITYPROFILE = 14;

  private static final int LAYOUT_ACTIVITYREGISTER = 15;

  private static final int LAYOUT_ACTIVITYREQUESTEDRIDE = 16;

  private static final int LAYOUT_ACTIVITYRESETPASSWORD = 17;

  private static final int LAYOUT_ACTIVITYTEMPORALVEHICLE = 18;

  private static final int LAYOUT_FRAGMENTCURRENTRIDES = 19;

  private static final int LAYOUT_FRAGMENTDETAILSSIGNUP = 20;

  private static final int LAYOUT_FRAGMENTLOCATIONSIGNUP = 21;

  private static final int LAYOUT_FRAGMENTMULTISIGNUP = 22;

  private static final int LAYOUT_FRAGMENTSIGNUPEMAIL = 23;

  private static final int LAYOUT_FRAGMENTSIGNUPPASSWORD = 24;

  private static final int LAYOUT_FRAGMENTTERMSCONDITIONSAGE = 25;

  private static final int LAYOUT_FRAGMENTTERMSCONDITIONSSIGNUP = 26;

  private static final int LAYOUT_FRAGMENTUSERNAMESIGNUP = 27;

  private static final int LAYOUT_ITEMMYNOTIFICATION = 28;

  private static final int LAYOUT_ITEMMYRIDE = 29;

  private static final int LAYOUT_ITEMOVERLAPPINGAREA = 30;

  private static final int LAYOUT_ITEMPASSENGERFARETYPE = 31;

  private static final int LAYOUT_ITEMPASSENGERTYPE = 32;

  private static final int LAYOUT_LAYOUTPASSENGERFARETYPES = 33;

  private static final int LAYOUT_POPUPINFOROUTE = 34;

  private static final int LAYOUT_SIGNUPACTIVITY = 35;

  private static final int LAYOUT_SMSCODESIGNUPFRAGMENT = 36;

  /**
   * Keys are R.layout resource ids and values are the local constants 1 to 36. The initial
   * capacity of 36 equals the number of puts below, so the array does not need to grow while the
   * static block fills it.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(36);

  static {
    // Insertion order does not matter because SparseIntArray keeps keys sorted. Each R.layout id
    // here must also appear in InnerLayoutIdLookup and have a case in the first getDataBinder.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sysania.shotl.R.layout.activity_change_password, LAYOUT_ACTIVITYCHANGEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sysania.shotl.R.layout.activity_choose_ride, LAYOUT_ACTIVITYCHOOSERIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sysania.shotl.R.layout.activity_confirm_prebooking, LAYOUT_ACTIVITYCONFIRMPREBOOKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sysania.shotl.R.layout.activity_confirmed_ride, LAYOUT_ACTIVITYCONFIRMEDRIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sysania.shotl.R.layout.activity_contact_us, LAYOUT_ACTIVITYCONTACTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sysania.shotl.R.layout.activity_forgot_password, LAYOUT_ACTIVITYFORGOTPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sysania.shotl.R.layout.activity_insert_code, LAYOUT_ACTIVITYINSERTCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sysania.shotl.R.layout.activity_launch, LAYOUT_ACTIVITYLAUNCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sysania.shotl.R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sysania.shotl.R.layout.activity_map_service, LAYOUT_ACTIVITYMAPSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sysania.shotl.R.layout.activity_my_notifications, LAYOUT_ACTIVITYMYNOTIFICATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sysania.shotl.R.layout.activity_overlapping_areas, LAYOUT_ACTIVITYOVERLAPPINGAREAS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sysania.shotl.R.layout.activity_passenger_fare_type, LAYOUT_ACTIVITYPASSENGERFARETYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sysania.shotl.R.layout.activity_profile, LAYOUT_ACTIVITYPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sysania.shotl.R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sysania.shotl.R.layout.activity_requested_ride, LAYOUT_ACTIVITYREQUESTEDRIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sysania.shotl.R.layout.activity_reset_password, LAYOUT_ACTIVITYRESETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sysania.shotl.R.layout.activity_temporal_vehicle, LAYOUT_ACTIVITYTEMPORALVEHICLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sysania.shotl.R.layout.fragment_current_rides, LAYOUT_FRAGMENTCURRENTRIDES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sysania.shotl.R.layout.fragment_details_signup, LAYOUT_FRAGMENTDETAILSSIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sysania.shotl.R.layout.fragment_location_signup, LAYOUT_FRAGMENTLOCATIONSIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sysania.shotl.R.layout.fragment_multi_signup, LAYOUT_FRAGMENTMULTISIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sysania.shotl.R.layout.fragment_signup_email, LAYOUT_FRAGMENTSIGNUPEMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sysania.shotl.R.layout.fragment_signup_password, LAYOUT_FRAGMENTSIGNUPPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sysania.shotl.R.layout.fragment_terms_conditions_age, LAYOUT_FRAGMENTTERMSCONDITIONSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sysania.shotl.R.layout.fragment_terms_conditions_signup, LAYOUT_FRAGMENTTERMSCONDITIONSSIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sysania.shotl.R.layout.fragment_username_signup, LAYOUT_FRAGMENTUSERNAMESIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sysania.shotl.R.layout.item_my_notification, LAYOUT_ITEMMYNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sysania.shotl.R.layout.item_my_ride, LAYOUT_ITEMMYRIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sysania.shotl.R.layout.item_overlapping_area, LAYOUT_ITEMOVERLAPPINGAREA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sysania.shotl.R.layout.item_passenger_fare_type, LAYOUT_ITEMPASSENGERFARETYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sysania.shotl.R.layout.item_passenger_type, LAYOUT_ITEMPASSENGERTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sysania.shotl.R.layout.layout_passenger_fare_types, LAYOUT_LAYOUTPASSENGERFARETYPES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sysania.shotl.R.layout.popup_info_route, LAYOUT_POPUPINFOROUTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sysania.shotl.R.layout.signup_activity, LAYOUT_SIGNUPACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.sysania.shotl.R.layout.smscode_signup_fragment, LAYOUT_SMSCODESIGNUPFRAGMENT);
  }

  /**
   * Builds the binding for a single root view. Example: layoutId = R.layout.activity_login maps to
   * 9, so the view's tag must equal "layout/activity_login_0" and an ActivityLoginBindingImpl is
   * returned. An id this mapper does not know maps to 0 and the method returns null without
   * reading the view at all. A known id with a null tag throws RuntimeException, and a known id
   * with any other tag throws IllegalArgumentException naming the layout and the tag received.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A missing key yields 0, which the check below treats as "unknown layout".
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known. A view without a tag is therefore an error
      // only for layouts this mapper handles, and a foreign layout id still falls through to null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // All thirty-six constants have a case, and each case either returns a new binding or
      // throws, so no case falls through to the next. A constant with an entry in the lookup but
      // no case here would reach the final return null.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCHANGEPASSWORD: {
          // equals is called on the string literal, so a tag that is not a String compares false
          // and leads to the IllegalArgumentException rather than a cast error. The comparison is
          // exact: a tag for a different layout, or the same name with another suffix, is
          // rejected.
          if ("layout/activity_change_password_0".equals(tag)) {
            return new ActivityChangePasswordBindingImpl(component, view);
          }
          // The message embeds the received tag via string concatenation, so the tag object's
          // toString appears in it.
          throw new IllegalArgumentException("The tag for activity_change_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHOOSERIDE: {
          if ("layout/activity_choose_ride_0".equals(tag)) {
            return new ActivityChooseRideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_choose_ride is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONFIRMPREBOOKING: {
          if ("layout/activity_confirm_prebooking_0".equals(tag)) {
            return new ActivityConfirmPrebookingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_confirm_prebooking is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONFIRMEDRIDE: {
          if ("layout/activity_confirmed_ride_0".equals(tag)) {
            return new ActivityConfirmedRideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_confirmed_ride is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONTACTUS: {
          if ("layout/activity_contact_us_0".equals(tag)) {
            return new ActivityContactUsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_contact_us is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFORGOTPASSWORD: {
          if ("layout/activity_forgot_password_0".equals(tag)) {
            return new ActivityForgotPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_forgot_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINSERTCODE: {
          if ("layout/activity_insert_code_0".equals(tag)) {
            return new ActivityInsertCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_insert_code is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLAUNCH: {
          if ("layout/activity_launch_0".equals(tag)) {
            return new ActivityLaunchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_launch is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAPSERVICE: {
          if ("layout/activity_map_service_0".equals(tag)) {
            return new ActivityMapServiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_map_service is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYNOTIFICATIONS: {
          if ("layout/activity_my_notifications_0".equals(tag)) {
            return new ActivityMyNotificationsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_notifications is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOVERLAPPINGAREAS: {
          if ("layout/activity_overlapping_areas_0".equals(tag)) {
            return new ActivityOverlappingAreasBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_overlapping_areas is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPASSENGERFARETYPE: {
          if ("layout/activity_passenger_fare_type_0".equals(tag)) {
            return new ActivityPassengerFareTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_passenger_fare_type is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROFILE: {
          if ("layout/activity_profile_0".equals(tag)) {
            return new ActivityProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTER: {
          if ("layout/activity_register_0".equals(tag)) {
            return new ActivityRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREQUESTEDRIDE: {
          if ("layout/activity_requested_ride_0".equals(tag)) {
            return new ActivityRequestedRideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_requested_ride is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRESETPASSWORD: {
          if ("layout/activity_reset_password_0".equals(tag)) {
            return new ActivityResetPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_reset_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTEMPORALVEHICLE: {
          if ("layout/activity_temporal_vehicle_0".equals(tag)) {
            return new ActivityTemporalVehicleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_temporal_vehicle is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCURRENTRIDES: {
          if ("layout/fragment_current_rides_0".equals(tag)) {
            return new FragmentCurrentRidesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_current_rides is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDETAILSSIGNUP: {
          if ("layout/fragment_details_signup_0".equals(tag)) {
            return new FragmentDetailsSignupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_details_signup is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOCATIONSIGNUP: {
          if ("layout/fragment_location_signup_0".equals(tag)) {
            return new FragmentLocationSignupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_location_signup is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMULTISIGNUP: {
          if ("layout/fragment_multi_signup_0".equals(tag)) {
            return new FragmentMultiSignupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_multi_signup is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSIGNUPEMAIL: {
          if ("layout/fragment_signup_email_0".equals(tag)) {
            return new FragmentSignupEmailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_signup_email is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSIGNUPPASSWORD: {
          if ("layout/fragment_signup_password_0".equals(tag)) {
            return new FragmentSignupPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_signup_password is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTERMSCONDITIONSAGE: {
          if ("layout/fragment_terms_conditions_age_0".equals(tag)) {
            return new FragmentTermsConditionsAgeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_terms_conditions_age is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTERMSCONDITIONSSIGNUP: {
          if ("layout/fragment_terms_conditions_signup_0".equals(tag)) {
            return new FragmentTermsConditionsSignupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_terms_conditions_signup is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSERNAMESIGNUP: {
          if ("layout/fragment_username_signup_0".equals(tag)) {
            return new FragmentUsernameSignupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_username_signup is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMYNOTIFICATION: {
          if ("layout/item_my_notification_0".equals(tag)) {
            return new ItemMyNotificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_notification is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMYRIDE: {
          if ("layout/item_my_ride_0".equals(tag)) {
            return new ItemMyRideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_ride is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMOVERLAPPINGAREA: {
          if ("layout/item_overlapping_area_0".equals(tag)) {
            return new ItemOverlappingAreaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_overlapping_area is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPASSENGERFARETYPE: {
          if ("layout/item_passenger_fare_type_0".equals(tag)) {
            return new ItemPassengerFareTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_passenger_fare_type is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPASSENGERTYPE: {
          if ("layout/item_passenger_type_0".equals(tag)) {
            return new ItemPassengerTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_passenger_type is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPASSENGERFARETYPES: {
          if ("layout/layout_passenger_fare_types_0".equals(tag)) {
            return new LayoutPassengerFareTypesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_passenger_fare_types is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPINFOROUTE: {
          if ("layout/popup_info_route_0".equals(tag)) {
            return new PopupInfoRouteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_info_route is invalid. Received: " + tag);
        }
        case  LAYOUT_SIGNUPACTIVITY: {
          if ("layout/signup_activity_0".equals(tag)) {
            return new SignupActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for signup_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_SMSCODESIGNUPFRAGMENT: {
          if ("layout/smscode_signup_fragment_0".equals(tag)) {
            return new SmscodeSignupFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for smscode_signup_fragment is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids whose lookup gave 0, since every switch case above returns or throws.
    return null;
  }

  /**
   * Variant taking several root views. It validates only the first view's tag, and its switch has
   * no cases for the layouts listed here. As a result, a known id with a tagged first view also
   * ends at return null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Guards the views[0] access below. A null or empty array returns null before any lookup,
    // where indexing would otherwise throw.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as in the single-view method. Unknown ids skip the tag check and return
    // null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read. The other views in the array are not inspected.
      final Object tag = views[0].getTag();
      // As in the single-view method, a missing tag on a known layout is an error rather than a
      // null result.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    // Every path out of this method that does not throw returns null.
    return null;
  }

  /**
   * Reverse lookup from a root view tag string to the R.layout resource id. The result is the
   * resource id, not the local constant, so it can be passed straight back to getDataBinder as
   * layoutId. Example: "layout/item_my_ride_0" gives R.layout.item_my_ride. A null tag or a string
   * not in the table gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before touching the map. HashMap would accept a null key, but the map
    // holds no null entry, so the answer would be the same.
    if (tag == null) {
      return 0;
    }
    // Matching is exact on the whole string, case included. "layout/item_my_ride" without the
    // suffix is not found.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check guards the auto-unboxing, which would throw NullPointerException on a missing
    // key. 0 as "not found" agrees with the default used by INTERNAL_LAYOUT_ID_LOOKUP.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a property id to its name through InnerBrLookup. Example: 6 gives "viewModel" and 2 gives
   * "myNotification". Ids outside 0 to 6 are not in the SparseArray, and SparseArray.get returns
   * null for them.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list on each call holding one mapper, the base adapters mapper from the data
   * binding library. The capacity of 1 matches that single add.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A fresh instance is created per call. No instance is cached in this class.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * The table sits in a nested class, so its static block runs the first time sKeys is read, on
   * the first convertBrIdToString call, not when DataBinderMapperImpl itself is initialised.
   */
  private static class InnerBrLookup {
    /**
     * Seven entries with dense keys 0 to 6, matching the capacity given here.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(7);

    static {
      // Key 0 is "_all". The remaining names follow from 1 upward in alphabetical order, and each
      // id must keep pointing at the same name because callers pass the number, not the string.
      sKeys.put(0, "_all");
      sKeys.put(1, "baseViewModel");
      sKeys.put(2, "myNotification");
      sKeys.put(3, "passenger");
      sKeys.put(4, "ride");
      sKeys.put(5, "type");
      sKeys.put(6, "viewModel");
    }
  }

  /**
   * Like InnerBrLookup, this nested class fills its map only on first use, on the first
   * getLayoutId call with a non-null tag. Its string keys must be character-for-character the
   * literals compared in getDataBinder. Its values are the R.layout ids used as keys of
   * INTERNAL_LAYOUT_ID_LOOKUP, so the two tables describe the same mapping in opposite directions.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The initial capacity of 36 matches the number of entries. With HashMap's default load
     * factor, 36 entries stay under the resize threshold for that capacity, which rounds up to 64.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(36);

    static {
      // Each key is "layout/", the layout's resource name, then "_0". A layout whose entry is
      // missing here can still be bound by getDataBinder, but getLayoutId returns 0 for its tag.
      sKeys.put("layout/activity_change_password_0", com.sysania.shotl.R.layout.activity_change_password);
      sKeys.put("layout/activity_choose_ride_0", com.sysania.shotl.R.layout.activity_choose_ride);
      sKeys.put("layout/activity_confirm_prebooking_0", com.sysania.shotl.R.layout.activity_confirm_prebooking);
      sKeys.put("layout/activity_confirmed_ride_0", com.sysania.shotl.R.layout.activity_confirmed_ride);
      sKeys.put("layout/activity_contact_us_0", com.sysania.shotl.R.layout.activity_contact_us);
      sKeys.put("layout/activity_forgot_password_0", com.sysania.shotl.R.layout.activity_forgot_password);
      sKeys.put("layout/activity_insert_code_0", com.sysania.shotl.R.layout.activity_insert_code);
      sKeys.put("layout/activity_launch_0", com.sysania.shotl.R.layout.activity_launch);
      sKeys.put("layout/activity_login_0", com.sysania.shotl.R.layout.activity_login);
      sKeys.put("layout/activity_map_service_0", com.sysania.shotl.R.layout.activity_map_service);
      sKeys.put("layout/activity_my_notifications_0", com.sysania.shotl.R.layout.activity_my_notifications);
      sKeys.put("layout/activity_overlapping_areas_0", com.sysania.shotl.R.layout.activity_overlapping_areas);
      sKeys.put("layout/activity_passenger_fare_type_0", com.sysania.shotl.R.layout.activity_passenger_fare_type);
      sKeys.put("layout/activity_profile_0", com.sysania.shotl.R.layout.activity_profile);
      sKeys.put("layout/activity_register_0", com.sysania.shotl.R.layout.activity_register);
      sKeys.put("layout/activity_requested_ride_0", com.sysania.shotl.R.layout.activity_requested_ride);
      sKeys.put("layout/activity_reset_password_0", com.sysania.shotl.R.layout.activity_reset_password);
      sKeys.put("layout/activity_temporal_vehicle_0", com.sysania.shotl.R.layout.activity_temporal_vehicle);
      sKeys.put("layout/fragment_current_rides_0", com.sysania.shotl.R.layout.fragment_current_rides);
      sKeys.put("layout/fragment_details_signup_0", com.sysania.shotl.R.layout.fragment_details_signup);
      sKeys.put("layout/fragment_location_signup_0", com.sysania.shotl.R.layout.fragment_location_signup);
      sKeys.put("layout/fragment_multi_signup_0", com.sysania.shotl.R.layout.fragment_multi_signup);
      sKeys.put("layout/fragment_signup_email_0", com.sysania.shotl.R.layout.fragment_signup_email);
      sKeys.put("layout/fragment_signup_password_0", com.sysania.shotl.R.layout.fragment_signup_password);
      sKeys.put("layout/fragment_terms_conditions_age_0", com.sysania.shotl.R.layout.fragment_terms_conditions_age);
      sKeys.put("layout/fragment_terms_conditions_signup_0", com.sysania.shotl.R.layout.fragment_terms_conditions_signup);
      sKeys.put("layout/fragment_username_signup_0", com.sysania.shotl.R.layout.fragment_username_signup);
      sKeys.put("layout/item_my_notification_0", com.sysania.shotl.R.layout.item_my_notification);
      sKeys.put("layout/item_my_ride_0", com.sysania.shotl.R.layout.item_my_ride);
      sKeys.put("layout/item_overlapping_area_0", com.sysania.shotl.R.layout.item_overlapping_area);
      sKeys.put("layout/item_passenger_fare_type_0", com.sysania.shotl.R.layout.item_passenger_fare_type);
      sKeys.put("layout/item_passenger_type_0", com.sysania.shotl.R.layout.item_passenger_type);
      sKeys.put("layout/layout_passenger_fare_types_0", com.sysania.shotl.R.layout.layout_passenger_fare_types);
      sKeys.put("layout/popup_info_route_0", com.sysania.shotl.R.layout.popup_info_route);
      sKeys.put("layout/signup_activity_0", com.sysania.shotl.R.layout.signup_activity);
      sKeys.put("layout/smscode_signup_fragment_0", com.sysania.shotl.R.layout.smscode_signup_fragment);
    }
  }
}

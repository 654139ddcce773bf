/*
 * Turns an inflated layout root into its typed binding object, and answers the reverse lookups the
 * binding framework asks for. INTERNAL_LAYOUT_ID_LOOKUP maps ten layout resource ids to internal
 * ids 1 to 10. getDataBinder switches on that internal id, checks the root view's tag against an
 * exact string such as "layout/activity_main_0", and constructs the matching binding
 * implementation. getLayoutId maps a tag string back to a resource id through InnerLayoutIdLookup,
 * and convertBrIdToString maps BR ids to property names through InnerBrLookup. All three tables
 * are static, filled once when their class loads, and only read afterwards.
 */
package com.belvilia;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belvilia.databinding.ActivityBusinessCardBindingImpl;
import com.belvilia.databinding.ActivityBuyPremiumPlanBindingImpl;
import com.belvilia.databinding.ActivityGoodHealthInsuranceBindingImpl;
import com.belvilia.databinding.ActivityGreetingBindingImpl;
import com.belvilia.databinding.ActivityGreetingDetailsBindingImpl;
import com.belvilia.databinding.ActivityLendingKartBindingImpl;
import com.belvilia.databinding.ActivityMainBindingImpl;
import com.belvilia.databinding.ActivityProfileBindingImpl;
import com.belvilia.databinding.ActivityShareBankDetailsBindingImpl;
import com.belvilia.databinding.ActivityVasBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids start at 1 because 0 is what the lookup returns for an unknown resource id. The
   * switch cases below must use these same values.
   */
  private static final int LAYOUT_ACTIVITYBUSINESSCARD = 1;

  private static final int LAYOUT_ACTIVITYBUYPREMIUMPLAN = 2;

  private static final int LAYOUT_ACTIVITYGOODHEALTHINSURANCE = 3;

  private static final int LAYOUT_ACTIVITYGREETING = 4;

  private static final int LAYOUT_ACTIVITYGREETINGDETAILS = 5;

  private static final int LAYOUT_ACTIVITYLENDINGKART = 6;

  private static final int LAYOUT_ACTIVITYMAIN = 7;

  private static final int LAYOUT_ACTIVITYPROFILE = 8;

  private static final int LAYOUT_ACTIVITYSHAREBANKDETAILS = 9;

  private static final int LAYOUT_ACTIVITYVAS = 10;

  /**
   * Keyed by layout resource id, with the internal ids above as values. It is sized for the ten
   * entries put in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(10);

  static {
    // Each resource id is put once, so the ten keys stay distinct. A new layout needs an entry
    // here, a constant above, a case in the switch and a tag string in InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_business_card, LAYOUT_ACTIVITYBUSINESSCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_buy_premium_plan, LAYOUT_ACTIVITYBUYPREMIUMPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_good_health_insurance, LAYOUT_ACTIVITYGOODHEALTHINSURANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_greeting, LAYOUT_ACTIVITYGREETING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_greeting_details, LAYOUT_ACTIVITYGREETINGDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_lending_kart, LAYOUT_ACTIVITYLENDINGKART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_profile, LAYOUT_ACTIVITYPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_share_bank_details, LAYOUT_ACTIVITYSHAREBANKDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vas, LAYOUT_ACTIVITYVAS);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 for a key it lacks, so any layout not in the table fails the > 0
    // test and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read before the switch, so every known layout shares one null check. A root
      // without a tag throws here, before any binding is built.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYBUSINESSCARD: {
          // Only the exact tag string is accepted. A tag of "layout/activity_business_card_0"
          // builds ActivityBusinessCardBindingImpl, and any other non-null tag throws
          // IllegalArgumentException naming the received tag.
          if ("layout/activity_business_card_0".equals(tag)) {
            return new ActivityBusinessCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_business_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBUYPREMIUMPLAN: {
          if ("layout/activity_buy_premium_plan_0".equals(tag)) {
            return new ActivityBuyPremiumPlanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_buy_premium_plan is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGOODHEALTHINSURANCE: {
          if ("layout/activity_good_health_insurance_0".equals(tag)) {
            return new ActivityGoodHealthInsuranceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_good_health_insurance is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGREETING: {
          if ("layout/activity_greeting_0".equals(tag)) {
            return new ActivityGreetingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_greeting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGREETINGDETAILS: {
          if ("layout/activity_greeting_details_0".equals(tag)) {
            return new ActivityGreetingDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_greeting_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLENDINGKART: {
          if ("layout/activity_lending_kart_0".equals(tag)) {
            return new ActivityLendingKartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_lending_kart is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROFILE: {
          if ("layout/activity_profile_0".equals(tag)) {
            return new ActivityProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHAREBANKDETAILS: {
          if ("layout/activity_share_bank_details_0".equals(tag)) {
            return new ActivityShareBankDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_share_bank_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVAS: {
          if ("layout/activity_vas_0".equals(tag)) {
            return new ActivityVasBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_vas is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layouts absent from the table. Every known layout either returns a binding
    // or throws inside its case.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array yields null before any lookup, so views[0] below cannot be out of
    // range.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and only for layouts found in the table.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Returns null for every input that does not throw, so no binding is built from a view array
    // here.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same result as a tag that is not in the map.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The map holds Integer values, so a missing tag gives null, which is turned into 0 here. For
    // example, "layout/activity_vas_0" gives R.layout.activity_vas, and an unlisted tag gives 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an absent key, so an id outside 0 to 18, such as 19, gives
    // null rather than a name.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Returns a new one-element list on each call, holding a fresh instance of the base adapters
    // mapper from the androidx data binding library.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Reverse of the BR constants: each id here must carry the same name as the BR field with that
   * value, for example 6 and "businessCard".
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(19);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "accountName");
      sKeys.put(2, "accountNumber");
      sKeys.put(3, "activity");
      sKeys.put(4, "address");
      sKeys.put(5, "branchName");
      sKeys.put(6, "businessCard");
      sKeys.put(7, "email");
      sKeys.put(8, "greetingActivity");
      sKeys.put(9, "ifscCode");
      sKeys.put(10, "lendingkart");
      sKeys.put(11, "mainActivity");
      sKeys.put(12, "name");
      sKeys.put(13, "notes");
      sKeys.put(14, "phone");
      sKeys.put(15, "upiId");
      sKeys.put(16, "vasActivity");
      sKeys.put(17, "viewModel");
      sKeys.put(18, "website");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Keyed by root tag string, with the layout resource id as the value. The ten keys are the
     * same strings getDataBinder compares tags against.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(10);

    static {
      sKeys.put("layout/activity_business_card_0", com.belvilia.R.layout.activity_business_card);
      sKeys.put("layout/activity_buy_premium_plan_0", com.belvilia.R.layout.activity_buy_premium_plan);
      sKeys.put("layout/activity_good_health_insurance_0", com.belvilia.R.layout.activity_good_health_insurance);
      sKeys.put("layout/activity_greeting_0", com.belvilia.R.layout.activity_greeting);
      sKeys.put("layout/activity_greeting_details_0", com.belvilia.R.layout.activity_greeting_details);
      sKeys.put("layout/activity_lending_kart_0", com.belvilia.R.layout.activity_lending_kart);
      sKeys.put("layout/activity_main_0", com.belvilia.R.layout.activity_main);
      sKeys.put("layout/activity_profile_0", com.belvilia.R.layout.activity_profile);
      sKeys.put("layout/activity_share_bank_details_0", com.belvilia.R.layout.activity_share_bank_details);
      sKeys.put("layout/activity_vas_0", com.belvilia.R.layout.activity_vas);
    }
  }
}

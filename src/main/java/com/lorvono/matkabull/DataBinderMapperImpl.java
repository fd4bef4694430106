/*
 * Turns a layout's root view into its typed binding object, and answers the reverse and name
 * lookups that the data binding runtime asks of a mapper. A layout resource id is first narrowed
 * through INTERNAL_LAYOUT_ID_LOOKUP to a small local number, which picks a switch case. The view's
 * tag must then equal the expected string before the matching binding class is built. getLayoutId
 * goes the other way, from tag string back to resource id, through InnerLayoutIdLookup, and
 * convertBrIdToString names variable ids through InnerBrLookup. The lookup array, the single-view
 * switch and the tag table each list the same seventeen layouts, so adding a layout means updating
 * all three.
 */
package com.lorvono.matkabull;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvono.matkabull.databinding.BetActivityBindingImpl;
import com.lorvono.matkabull.databinding.BetPattiActivityBindingImpl;
import com.lorvono.matkabull.databinding.BetsBindingImpl;
import com.lorvono.matkabull.databinding.ChartFragmentBindingImpl;
import com.lorvono.matkabull.databinding.ExpertForumBindingImpl;
import com.lorvono.matkabull.databinding.FragmentProfileBindingImpl;
import com.lorvono.matkabull.databinding.HomeFragmentBindingImpl;
import com.lorvono.matkabull.databinding.HomeFragmentBindingNewImpl;
import com.lorvono.matkabull.databinding.InviteBindingImpl;
import com.lorvono.matkabull.databinding.JodiChartActivityBindingImpl;
import com.lorvono.matkabull.databinding.LoginActivityBindingImpl;
import com.lorvono.matkabull.databinding.MainActivityBindingImpl;
import com.lorvono.matkabull.databinding.PanelChartActivityBindingImpl;
import com.lorvono.matkabull.databinding.PlayActivityBindingImpl;
import com.lorvono.matkabull.databinding.PlayFragmentBindingImpl;
import com.lorvono.matkabull.databinding.RegistrationActivityBindingImpl;
import com.lorvono.matkabull.databinding.TransactionBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for an absent key, which lets
   * getDataBinder read 0 as "not one of these layouts".
   */
  private static final int LAYOUT_ACTIVITYBET = 1;

  private static final int LAYOUT_ACTIVITYBETPATTI = 2;

  private static final int LAYOUT_ACTIVITYBETSHISTORY = 3;

  private static final int LAYOUT_ACTIVITYEXPERTFORUM = 4;

  private static final int LAYOUT_ACTIVITYINVITE = 5;

  private static final int LAYOUT_ACTIVITYJODICHARTDETAILS = 6;

  private static final int LAYOUT_ACTIVITYLOGIN = 7;

  private static final int LAYOUT_ACTIVITYMAIN = 8;

  private static final int LAYOUT_ACTIVITYPANELCHARTDETAILS = 9;

  private static final int LAYOUT_ACTIVITYPLAY = 10;

  private static final int LAYOUT_ACTIVITYREGISTRATION = 11;

  private static final int LAYOUT_ACTIVITYTRANSACTIONHISTORY = 12;

  private static final int LAYOUT_FRAGMENTCHART = 13;

  private static final int LAYOUT_FRAGMENTHOME = 14;

  private static final int LAYOUT_FRAGMENTHOMENEW = 15;

  private static final int LAYOUT_FRAGMENTPLAY = 16;

  private static final int LAYOUT_FRAGMENTPROFILE = 17;

  /**
   * Keys are R.layout resource ids and values are the LAYOUT_ constants; the capacity of 17
   * matches the number of entries the static block adds.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(17);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bet, LAYOUT_ACTIVITYBET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bet_patti, LAYOUT_ACTIVITYBETPATTI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bets_history, LAYOUT_ACTIVITYBETSHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_expert_forum, LAYOUT_ACTIVITYEXPERTFORUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_invite, LAYOUT_ACTIVITYINVITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_jodichart_details, LAYOUT_ACTIVITYJODICHARTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_panelchart_details, LAYOUT_ACTIVITYPANELCHARTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_play, LAYOUT_ACTIVITYPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_registration, LAYOUT_ACTIVITYREGISTRATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_transaction_history, LAYOUT_ACTIVITYTRANSACTIONHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chart, LAYOUT_FRAGMENTCHART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_new, LAYOUT_FRAGMENTHOMENEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_play, LAYOUT_FRAGMENTPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
  }

  /**
   * Returns null for a layout id outside the table, throws for a known layout whose root view has
   * a missing or mismatched tag, and otherwise returns a new binding built on the given component
   * and view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For R.layout.activity_login this yields 7 (LAYOUT_ACTIVITYLOGIN); an id with no entry yields
    // 0, fails the test below and goes straight to the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root view carries no tag is an error here rather than a quiet null
      // result.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns a binding or throws, so no case falls through into the next one.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYBET: {
          // The tag ties the view to this exact layout: a view tagged "layout/activity_main_0"
          // that is passed with the activity_bet id fails this test and reaches the throw below.
          if ("layout/activity_bet_0".equals(tag)) {
            return new BetActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bet is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBETPATTI: {
          if ("layout/activity_bet_patti_0".equals(tag)) {
            return new BetPattiActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bet_patti is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBETSHISTORY: {
          if ("layout/activity_bets_history_0".equals(tag)) {
            return new BetsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bets_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEXPERTFORUM: {
          if ("layout/activity_expert_forum_0".equals(tag)) {
            return new ExpertForumBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_expert_forum is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINVITE: {
          if ("layout/activity_invite_0".equals(tag)) {
            return new InviteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_invite is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYJODICHARTDETAILS: {
          if ("layout/activity_jodichart_details_0".equals(tag)) {
            return new JodiChartActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_jodichart_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new LoginActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new MainActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPANELCHARTDETAILS: {
          if ("layout/activity_panelchart_details_0".equals(tag)) {
            return new PanelChartActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_panelchart_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPLAY: {
          if ("layout/activity_play_0".equals(tag)) {
            return new PlayActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_play is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTRATION: {
          if ("layout/activity_registration_0".equals(tag)) {
            return new RegistrationActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_registration is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTRANSACTIONHISTORY: {
          if ("layout/activity_transaction_history_0".equals(tag)) {
            return new TransactionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_transaction_history is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHART: {
          if ("layout/fragment_chart_0".equals(tag)) {
            return new ChartFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_chart is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new HomeFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMENEW: {
          if ("layout/fragment_home_new_0".equals(tag)) {
            return new HomeFragmentBindingNewImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_new is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPLAY: {
          if ("layout/fragment_play_0".equals(tag)) {
            return new PlayFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_play is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFILE: {
          if ("layout/fragment_profile_0".equals(tag)) {
            return new FragmentProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids with no entry in INTERNAL_LAYOUT_ID_LOOKUP, since each of the
    // seventeen local numbers has a case that returns or throws.
    return null;
  }

  /**
   * Variant for a layout given as several root views; only views[0] supplies the tag that is
   * checked.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      // As in the single-view method, a known layout whose first view has no tag throws.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // This switch has no cases, so a known layout whose first view is tagged also ends in return
      // null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Maps a root tag string back to its R.layout id, the reverse of the tag checks in
   * getDataBinder; for example, "layout/fragment_play_0" gives R.layout.fragment_play.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the map is read, so this call alone does not initialize
    // InnerLayoutIdLookup.
    if (tag == null) {
      return 0;
    }
    // An unknown tag gets null from the HashMap. The next line turns it into 0, which avoids
    // unboxing a null Integer and gives callers 0 as the no-match value.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Names a variable id: 0 returns "_all", matching BR._all. Any other id returns null, because
   * SparseArray.get yields null for an absent key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list on each call, holding a single mapper instance from
   * androidx.databinding.library.baseAdapters.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * By Java's class initialization rules, this holder's static block runs only when sKeys is first
   * read, which happens in convertBrIdToString.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Like InnerBrLookup, this map is built only when getLayoutId first reads sKeys with a non-null
   * tag; its capacity of 17 matches its entries.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(17);

    static {
      // Each key must match, character for character, the tag string that getDataBinder compares
      // for the same layout, or the forward and reverse lookups will disagree about that layout.
      sKeys.put("layout/activity_bet_0", R.layout.activity_bet);
      sKeys.put("layout/activity_bet_patti_0", R.layout.activity_bet_patti);
      sKeys.put("layout/activity_bets_history_0", R.layout.activity_bets_history);
      sKeys.put("layout/activity_expert_forum_0", R.layout.activity_expert_forum);
      sKeys.put("layout/activity_invite_0", R.layout.activity_invite);
      sKeys.put("layout/activity_jodichart_details_0", R.layout.activity_jodichart_details);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_panelchart_details_0", R.layout.activity_panelchart_details);
      sKeys.put("layout/activity_play_0", R.layout.activity_play);
      sKeys.put("layout/activity_registration_0", R.layout.activity_registration);
      sKeys.put("layout/activity_transaction_history_0", R.layout.activity_transaction_history);
      sKeys.put("layout/fragment_chart_0", R.layout.fragment_chart);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_home_new_0", R.layout.fragment_home_new);
      sKeys.put("layout/fragment_play_0", R.layout.fragment_play);
      sKeys.put("layout/fragment_profile_0", R.layout.fragment_profile);
    }
  }
}

/*
 * Looks up and holds typed references to the views in the fragment_regulation_law layout. These
 * are the ConstraintLayout root, twenty ConstraintLayouts (clType1 to clType20), twenty nested
 * LayoutAboutLawStateBinding objects and twenty RecyclerViews. Callers either inflate the layout
 * through one of the two inflate methods, both of which end in bind, or pass an already inflated
 * root view straight to bind. bind resolves each ID in a fixed order and throws at the first view
 * it cannot find, so a binding object exists only after all sixty lookups succeed. Every field is
 * final and is set once by the private constructor, so the object holds no state that changes
 * later.
 */
package com.fr.garmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fr.garmero.R;

/**
 * Implementing ViewBinding lets generic code get the root through getRoot. The public fields are
 * the only other way to reach the views, and none of them can be reassigned once bind has
 * returned.
 */
public final class FragmentRegulationLawBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is the same instance that bind received,
   * cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The clType fields are declared, passed and assigned in text order of their numbers, so 10 to
   * 19 sit between 1 and 2, and 20 sits between 2 and 3. The layoutState and rv groups below
   * follow the same order, and the constructor relies on it.
   */
  @NonNull
  public final ConstraintLayout clType1;

  @NonNull
  public final ConstraintLayout clType10;

  @NonNull
  public final ConstraintLayout clType11;

  @NonNull
  public final ConstraintLayout clType12;

  @NonNull
  public final ConstraintLayout clType13;

  @NonNull
  public final ConstraintLayout clType14;

  @NonNull
  public final ConstraintLayout clType15;

  @NonNull
  public final ConstraintLayout clType16;

  @NonNull
  public final ConstraintLayout clType17;

  @NonNull
  public final ConstraintLayout clType18;

  @NonNull
  public final ConstraintLayout clType19;

  @NonNull
  public final ConstraintLayout clType2;

  @NonNull
  public final ConstraintLayout clType20;

  @NonNull
  public final ConstraintLayout clType3;

  @NonNull
  public final ConstraintLayout clType4;

  @NonNull
  public final ConstraintLayout clType5;

  @NonNull
  public final ConstraintLayout clType6;

  @NonNull
  public final ConstraintLayout clType7;

  @NonNull
  public final ConstraintLayout clType8;

  @NonNull
  public final ConstraintLayout clType9;

  /**
   * Each layoutState field is a nested binding rather than a view. LayoutAboutLawStateBinding.bind
   * builds it from the view found under the matching layout_state ID, so the inner views are
   * reached through the nested binding's own fields. The found view itself is not stored in this
   * class.
   */
  @NonNull
  public final LayoutAboutLawStateBinding layoutState1;

  @NonNull
  public final LayoutAboutLawStateBinding layoutState10;

  @NonNull
  public final LayoutAboutLawStateBinding layoutState11;

  @NonNull
  public final LayoutAboutLawStateBinding layoutState12;

  @NonNull
  public final LayoutAboutLawStateBinding layoutState13;

  @NonNull
  public final LayoutAboutLawStateBinding layoutState14;

  @NonNull
  public final LayoutAboutLawStateBinding layoutState15;

  @NonNull
  public final LayoutAboutLawStateBinding layoutState16;

  @NonNull
  public final LayoutAboutLawStateBinding layoutState17;

  @NonNull
  public final LayoutAboutLawStateBinding layoutState18;

  @NonNull
  public final LayoutAboutLawStateBinding layoutState19;

  @NonNull
  public final LayoutAboutLawStateBinding layoutState2;

  @NonNull
  public final LayoutAboutLawStateBinding layoutState20;

  @NonNull
  public final LayoutAboutLawStateBinding layoutState3;

  @NonNull
  public final LayoutAboutLawStateBinding layoutState4;

  @NonNull
  public final LayoutAboutLawStateBinding layoutState5;

  @NonNull
  public final LayoutAboutLawStateBinding layoutState6;

  @NonNull
  public final LayoutAboutLawStateBinding layoutState7;

  @NonNull
  public final LayoutAboutLawStateBinding layoutState8;

  @NonNull
  public final LayoutAboutLawStateBinding layoutState9;

  /**
   * RecyclerViews found under the rv_1 to rv_20 IDs. Nothing in this class sets an adapter or
   * layout manager on them, so they are returned exactly as the layout declares them.
   */
  @NonNull
  public final RecyclerView rv1;

  @NonNull
  public final RecyclerView rv10;

  @NonNull
  public final RecyclerView rv11;

  @NonNull
  public final RecyclerView rv12;

  @NonNull
  public final RecyclerView rv13;

  @NonNull
  public final RecyclerView rv14;

  @NonNull
  public final RecyclerView rv15;

  @NonNull
  public final RecyclerView rv16;

  @NonNull
  public final RecyclerView rv17;

  @NonNull
  public final RecyclerView rv18;

  @NonNull
  public final RecyclerView rv19;

  @NonNull
  public final RecyclerView rv2;

  @NonNull
  public final RecyclerView rv20;

  @NonNull
  public final RecyclerView rv3;

  @NonNull
  public final RecyclerView rv4;

  @NonNull
  public final RecyclerView rv5;

  @NonNull
  public final RecyclerView rv6;

  @NonNull
  public final RecyclerView rv7;

  @NonNull
  public final RecyclerView rv8;

  @NonNull
  public final RecyclerView rv9;

  /**
   * The parameters are positional and many share a type. A call that swaps two of them, say
   * clType2 and clType20, still compiles but wires each field to the other's view, so the call in
   * bind must list arguments in exactly this order. The constructor is private so that the only
   * way in is through bind, which has already checked every lookup.
   */
  private FragmentRegulationLawBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clType1, @NonNull ConstraintLayout clType10,
      @NonNull ConstraintLayout clType11, @NonNull ConstraintLayout clType12,
      @NonNull ConstraintLayout clType13, @NonNull ConstraintLayout clType14,
      @NonNull ConstraintLayout clType15, @NonNull ConstraintLayout clType16,
      @NonNull ConstraintLayout clType17, @NonNull ConstraintLayout clType18,
      @NonNull ConstraintLayout clType19, @NonNull ConstraintLayout clType2,
      @NonNull ConstraintLayout clType20, @NonNull ConstraintLayout clType3,
      @NonNull ConstraintLayout clType4, @NonNull ConstraintLayout clType5,
      @NonNull ConstraintLayout clType6, @NonNull ConstraintLayout clType7,
      @NonNull ConstraintLayout clType8, @NonNull ConstraintLayout clType9,
      @NonNull LayoutAboutLawStateBinding layoutState1,
      @NonNull LayoutAboutLawStateBinding layoutState10,
      @NonNull LayoutAboutLawStateBinding layoutState11,
      @NonNull LayoutAboutLawStateBinding layoutState12,
      @NonNull LayoutAboutLawStateBinding layoutState13,
      @NonNull LayoutAboutLawStateBinding layoutState14,
      @NonNull LayoutAboutLawStateBinding layoutState15,
      @NonNull LayoutAboutLawStateBinding layoutState16,
      @NonNull LayoutAboutLawStateBinding layoutState17,
      @NonNull LayoutAboutLawStateBinding layoutState18,
      @NonNull LayoutAboutLawStateBinding layoutState19,
      @NonNull LayoutAboutLawStateBinding layoutState2,
      @NonNull LayoutAboutLawStateBinding layoutState20,
      @NonNull LayoutAboutLawStateBinding layoutState3,
      @NonNull LayoutAboutLawStateBinding layoutState4,
      @NonNull LayoutAboutLawStateBinding layoutState5,
      @NonNull LayoutAboutLawStateBinding layoutState6,
      @NonNull LayoutAboutLawStateBinding layoutState7,
      @NonNull LayoutAboutLawStateBinding layoutState8,
      @NonNull LayoutAboutLawStateBinding layoutState9, @NonNull RecyclerView rv1,
      @NonNull RecyclerView rv10, @NonNull RecyclerView rv11, @NonNull RecyclerView rv12,
      @NonNull RecyclerView rv13, @NonNull RecyclerView rv14, @NonNull RecyclerView rv15,
      @NonNull RecyclerView rv16, @NonNull RecyclerView rv17, @NonNull RecyclerView rv18,
      @NonNull RecyclerView rv19, @NonNull RecyclerView rv2, @NonNull RecyclerView rv20,
      @NonNull RecyclerView rv3, @NonNull RecyclerView rv4, @NonNull RecyclerView rv5,
      @NonNull RecyclerView rv6, @NonNull RecyclerView rv7, @NonNull RecyclerView rv8,
      @NonNull RecyclerView rv9) {
    // Plain assignments with no checks. The non-null guarantee comes from bind, which stops at any
    // missing view before this constructor is reached.
    this.rootView = rootView;
    this.clType1 = clType1;
    this.clType10 = clType10;
    this.clType11 = clType11;
    this.clType12 = clType12;
    this.clType13 = clType13;
    this.clType14 = clType14;
    this.clType15 = clType15;
    this.clType16 = clType16;
    this.clType17 = clType17;
    this.clType18 = clType18;
    this.clType19 = clType19;
    this.clType2 = clType2;
    this.clType20 = clType20;
    this.clType3 = clType3;
    this.clType4 = clType4;
    this.clType5 = clType5;
    this.clType6 = clType6;
    this.clType7 = clType7;
    this.clType8 = clType8;
    this.clType9 = clType9;
    this.layoutState1 = layoutState1;
    this.layoutState10 = layoutState10;
    this.layoutState11 = layoutState11;
    this.layoutState12 = layoutState12;
    this.layoutState13 = layoutState13;
    this.layoutState14 = layoutState14;
    this.layoutState15 = layoutState15;
    this.layoutState16 = layoutState16;
    this.layoutState17 = layoutState17;
    this.layoutState18 = layoutState18;
    this.layoutState19 = layoutState19;
    this.layoutState2 = layoutState2;
    this.layoutState20 = layoutState20;
    this.layoutState3 = layoutState3;
    this.layoutState4 = layoutState4;
    this.layoutState5 = layoutState5;
    this.layoutState6 = layoutState6;
    this.layoutState7 = layoutState7;
    this.layoutState8 = layoutState8;
    this.layoutState9 = layoutState9;
    // No value is checked or copied here. Each field refers to the very view object in the
    // inflated hierarchy, so changes made through a field show on that view directly.
    this.rv1 = rv1;
    this.rv10 = rv10;
    this.rv11 = rv11;
    this.rv12 = rv12;
    this.rv13 = rv13;
    this.rv14 = rv14;
    this.rv15 = rv15;
    this.rv16 = rv16;
    this.rv17 = rv17;
    this.rv18 = rv18;
    this.rv19 = rv19;
    this.rv2 = rv2;
    this.rv20 = rv20;
    this.rv3 = rv3;
    this.rv4 = rv4;
    this.rv5 = rv5;
    this.rv6 = rv6;
    this.rv7 = rv7;
    this.rv8 = rv8;
    this.rv9 = rv9;
  }

  /**
   * Satisfies ViewBinding. The result is always the layout's own root as passed to bind, never a
   * parent that the root may have been added to by inflate.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating without a container. With a null parent, LayoutInflater builds no
   * layout params for the root, so the layout_ attributes on the root element are not applied. The
   * caller then decides where the view goes.
   */
  @NonNull
  public static FragmentRegulationLawBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the returned root has no parent until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  /**
   * Use this form when a container is known. If attachToParent is true, parent must not be null,
   * because parent.addView on null throws NullPointerException. If it is false, parent may be null
   * and is used only during inflation.
   */
  @NonNull
  public static FragmentRegulationLawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching. When attachToRoot is true,
    // LayoutInflater returns the parent rather than the inflated layout, and bind needs the
    // layout's own root. Passing parent still lets the inflater build layout params for the root
    // from its attributes.
    View root = inflater.inflate(R.layout.fragment_regulation_law, parent, false);
    // Adding the view by hand after inflation gives the same placement as attachToRoot true while
    // root still points at the inflated layout. addView with one argument appends the root as the
    // last child of parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind can still throw if the layout lacks a required ID. When attachToParent is true, the
    // root has already been added to parent by the time that exception leaves this method.
    return bind(root);
  }

  /**
   * Accepts any root view, whether it was inflated here or elsewhere. Its declared type is View,
   * but the constructor call casts it to ConstraintLayout. A root of another class therefore
   * throws ClassCastException, and only after all sixty lookups have passed.
   */
  @NonNull
  public static FragmentRegulationLawBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its resource ID can be reported.
    int id;
    // The labeled block is the single success path. Leaving it any way other than the return at
    // its end means a lookup came back null.
    missingId: {
      // id is reassigned just before each lookup, so a break leaves it holding the failing ID.
      // Lookups run in the same text order as the fields, so when several views are missing only
      // the first in this order is reported. For example, if both cl_type_2 and rv_5 are absent,
      // cl_type_2 is checked first and named in the exception, and rv_5 is never reached.
      id = R.id.cl_type_1;
      // findChildViewById is generic, so its result is assigned to ConstraintLayout without a
      // written cast. A view of an incompatible class under this ID fails at this assignment with
      // ClassCastException, not with the missing-view message.
      ConstraintLayout clType1 = ViewBindings.findChildViewById(rootView, id);
      if (clType1 == null) {
        break missingId;
      }

      id = R.id.cl_type_10;
      ConstraintLayout clType10 = ViewBindings.findChildViewById(rootView, id);
      if (clType10 == null) {
        break missingId;
      }

      id = R.id.cl_type_11;
      ConstraintLayout clType11 = ViewBindings.findChildViewById(rootView, id);
      if (clType11 == null) {
        break missingId;
      }

      id = R.id.cl_type_12;
      ConstraintLayout clType12 = ViewBindings.findChildViewById(rootView, id);
      if (clType12 == null) {
        break missingId;
      }

      id = R.id.cl_type_13;
      ConstraintLayout clType13 = ViewBindings.findChildViewById(rootView, id);
      if (clType13 == null) {
        break missingId;
      }

      id = R.id.cl_type_14;
      ConstraintLayout clType14 = ViewBindings.findChildViewById(rootView, id);
      if (clType14 == null) {
        break missingId;
      }

      id = R.id.cl_type_15;
      ConstraintLayout clType15 = ViewBindings.findChildViewById(rootView, id);
      if (clType15 == null) {
        break missingId;
      }

      id = R.id.cl_type_16;
      ConstraintLayout clType16 = ViewBindings.findChildViewById(rootView, id);
      if (clType16 == null) {
        break missingId;
      }

      id = R.id.cl_type_17;
      ConstraintLayout clType17 = ViewBindings.findChildViewById(rootView, id);
      if (clType17 == null) {
        break missingId;
      }

      id = R.id.cl_type_18;
      ConstraintLayout clType18 = ViewBindings.findChildViewById(rootView, id);
      if (clType18 == null) {
        break missingId;
      }

      id = R.id.cl_type_19;
      ConstraintLayout clType19 = ViewBindings.findChildViewById(rootView, id);
      if (clType19 == null) {
        break missingId;
      }

      // cl_type_2 is checked after cl_type_19 and before cl_type_20 because the order is by text,
      // not by number.
      id = R.id.cl_type_2;
      ConstraintLayout clType2 = ViewBindings.findChildViewById(rootView, id);
      if (clType2 == null) {
        break missingId;
      }

      id = R.id.cl_type_20;
      ConstraintLayout clType20 = ViewBindings.findChildViewById(rootView, id);
      if (clType20 == null) {
        break missingId;
      }

      id = R.id.cl_type_3;
      ConstraintLayout clType3 = ViewBindings.findChildViewById(rootView, id);
      if (clType3 == null) {
        break missingId;
      }

      id = R.id.cl_type_4;
      ConstraintLayout clType4 = ViewBindings.findChildViewById(rootView, id);
      if (clType4 == null) {
        break missingId;
      }

      id = R.id.cl_type_5;
      ConstraintLayout clType5 = ViewBindings.findChildViewById(rootView, id);
      if (clType5 == null) {
        break missingId;
      }

      id = R.id.cl_type_6;
      ConstraintLayout clType6 = ViewBindings.findChildViewById(rootView, id);
      if (clType6 == null) {
        break missingId;
      }

      id = R.id.cl_type_7;
      ConstraintLayout clType7 = ViewBindings.findChildViewById(rootView, id);
      if (clType7 == null) {
        break missingId;
      }

      id = R.id.cl_type_8;
      ConstraintLayout clType8 = ViewBindings.findChildViewById(rootView, id);
      if (clType8 == null) {
        break missingId;
      }

      id = R.id.cl_type_9;
      ConstraintLayout clType9 = ViewBindings.findChildViewById(rootView, id);
      if (clType9 == null) {
        break missingId;
      }

      // Unlike the ConstraintLayout and RecyclerView lookups, this result is kept as a plain View.
      // Only the nested binding built from it is passed on to the constructor.
      id = R.id.layout_state_1;
      View layoutState1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutState1 == null) {
        break missingId;
      }
      // The nested binding is built as soon as its view is found, before later IDs are checked. If
      // a later lookup fails, the nested bindings built so far are discarded along with the
      // exception.
      LayoutAboutLawStateBinding binding_layoutState1 = LayoutAboutLawStateBinding.bind(layoutState1);

      id = R.id.layout_state_10;
      View layoutState10 = ViewBindings.findChildViewById(rootView, id);
      if (layoutState10 == null) {
        break missingId;
      }
      LayoutAboutLawStateBinding binding_layoutState10 = LayoutAboutLawStateBinding.bind(layoutState10);

      id = R.id.layout_state_11;
      View layoutState11 = ViewBindings.findChildViewById(rootView, id);
      if (layoutState11 == null) {
        break missingId;
      }
      LayoutAboutLawStateBinding binding_layoutState11 = LayoutAboutLawStateBinding.bind(layoutState11);

      id = R.id.layout_state_12;
      View layoutState12 = ViewBindings.findChildViewById(rootView, id);
      if (layoutState12 == null) {
        break missingId;
      }
      LayoutAboutLawStateBinding binding_layoutState12 = LayoutAboutLawStateBinding.bind(layoutState12);

      id = R.id.layout_state_13;
      View layoutState13 = ViewBindings.findChildViewById(rootView, id);
      if (layoutState13 == null) {
        break missingId;
      }
      LayoutAboutLawStateBinding binding_layoutState13 = LayoutAboutLawStateBinding.bind(layoutState13);

      id = R.id.layout_state_14;
      View layoutState14 = ViewBindings.findChildViewById(rootView, id);
      if (layoutState14 == null) {
        break missingId;
      }
      LayoutAboutLawStateBinding binding_layoutState14 = LayoutAboutLawStateBinding.bind(layoutState14);

      id = R.id.layout_state_15;
      View layoutState15 = ViewBindings.findChildViewById(rootView, id);
      if (layoutState15 == null) {
        break missingId;
      }
      LayoutAboutLawStateBinding binding_layoutState15 = LayoutAboutLawStateBinding.bind(layoutState15);

      id = R.id.layout_state_16;
      View layoutState16 = ViewBindings.findChildViewById(rootView, id);
      if (layoutState16 == null) {
        break missingId;
      }
      LayoutAboutLawStateBinding binding_layoutState16 = LayoutAboutLawStateBinding.bind(layoutState16);

      id = R.id.layout_state_17;
      View layoutState17 = ViewBindings.findChildViewById(rootView, id);
      if (layoutState17 == null) {
        break missingId;
      }
      LayoutAboutLawStateBinding binding_layoutState17 = LayoutAboutLawStateBinding.bind(layoutState17);

      id = R.id.layout_state_18;
      View layoutState18 = ViewBindings.findChildViewById(rootView, id);
      if (layoutState18 == null) {
        break missingId;
      }
      LayoutAboutLawStateBinding binding_layoutState18 = LayoutAboutLawStateBinding.bind(layoutState18);

      id = R.id.layout_state_19;
      View layoutState19 = ViewBindings.findChildViewById(rootView, id);
      if (layoutState19 == null) {
        break missingId;
      }
      LayoutAboutLawStateBinding binding_layoutState19 = LayoutAboutLawStateBinding.bind(layoutState19);

      id = R.id.layout_state_2;
      View layoutState2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutState2 == null) {
        break missingId;
      }
      LayoutAboutLawStateBinding binding_layoutState2 = LayoutAboutLawStateBinding.bind(layoutState2);

      id = R.id.layout_state_20;
      View layoutState20 = ViewBindings.findChildViewById(rootView, id);
      if (layoutState20 == null) {
        break missingId;
      }
      LayoutAboutLawStateBinding binding_layoutState20 = LayoutAboutLawStateBinding.bind(layoutState20);

      id = R.id.layout_state_3;
      View layoutState3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutState3 == null) {
        break missingId;
      }
      LayoutAboutLawStateBinding binding_layoutState3 = LayoutAboutLawStateBinding.bind(layoutState3);

      id = R.id.layout_state_4;
      View layoutState4 = ViewBindings.findChildViewById(rootView, id);
      if (layoutState4 == null) {
        break missingId;
      }
      LayoutAboutLawStateBinding binding_layoutState4 = LayoutAboutLawStateBinding.bind(layoutState4);

      id = R.id.layout_state_5;
      View layoutState5 = ViewBindings.findChildViewById(rootView, id);
      if (layoutState5 == null) {
        break missingId;
      }
      LayoutAboutLawStateBinding binding_layoutState5 = LayoutAboutLawStateBinding.bind(layoutState5);

      id = R.id.layout_state_6;
      View layoutState6 = ViewBindings.findChildViewById(rootView, id);
      if (layoutState6 == null) {
        break missingId;
      }
      LayoutAboutLawStateBinding binding_layoutState6 = LayoutAboutLawStateBinding.bind(layoutState6);

      id = R.id.layout_state_7;
      View layoutState7 = ViewBindings.findChildViewById(rootView, id);
      if (layoutState7 == null) {
        break missingId;
      }
      LayoutAboutLawStateBinding binding_layoutState7 = LayoutAboutLawStateBinding.bind(layoutState7);

      id = R.id.layout_state_8;
      View layoutState8 = ViewBindings.findChildViewById(rootView, id);
      if (layoutState8 == null) {
        break missingId;
      }
      LayoutAboutLawStateBinding binding_layoutState8 = LayoutAboutLawStateBinding.bind(layoutState8);

      id = R.id.layout_state_9;
      View layoutState9 = ViewBindings.findChildViewById(rootView, id);
      if (layoutState9 == null) {
        break missingId;
      }
      LayoutAboutLawStateBinding binding_layoutState9 = LayoutAboutLawStateBinding.bind(layoutState9);

      // RecyclerViews come last in the checking order. A missing rv ID is reported only when every
      // clType and layout_state ID before it was found.
      id = R.id.rv_1;
      RecyclerView rv1 = ViewBindings.findChildViewById(rootView, id);
      if (rv1 == null) {
        break missingId;
      }

      id = R.id.rv_10;
      RecyclerView rv10 = ViewBindings.findChildViewById(rootView, id);
      if (rv10 == null) {
        break missingId;
      }

      id = R.id.rv_11;
      RecyclerView rv11 = ViewBindings.findChildViewById(rootView, id);
      if (rv11 == null) {
        break missingId;
      }

      id = R.id.rv_12;
      RecyclerView rv12 = ViewBindings.findChildViewById(rootView, id);
      if (rv12 == null) {
        break missingId;
      }

      id = R.id.rv_13;
      RecyclerView rv13 = ViewBindings.findChildViewById(rootView, id);
      if (rv13 == null) {
        break missingId;
      }

      id = R.id.rv_14;
      RecyclerView rv14 = ViewBindings.findChildViewById(rootView, id);
      if (rv14 == null) {
        break missingId;
      }

      id = R.id.rv_15;
      RecyclerView rv15 = ViewBindings.findChildViewById(rootView, id);
      if (rv15 == null) {
        break missingId;
      }

      id = R.id.rv_16;
      RecyclerView rv16 = ViewBindings.findChildViewById(rootView, id);
      if (rv16 == null) {
        break missingId;
      }

      id = R.id.rv_17;
      RecyclerView rv17 = ViewBindings.findChildViewById(rootView, id);
      if (rv17 == null) {
        break missingId;
      }

      id = R.id.rv_18;
      RecyclerView rv18 = ViewBindings.findChildViewById(rootView, id);
      if (rv18 == null) {
        break missingId;
      }

      id = R.id.rv_19;
      RecyclerView rv19 = ViewBindings.findChildViewById(rootView, id);
      if (rv19 == null) {
        break missingId;
      }

      id = R.id.rv_2;
      RecyclerView rv2 = ViewBindings.findChildViewById(rootView, id);
      if (rv2 == null) {
        break missingId;
      }

      // rv_20 is checked between rv_2 and rv_3, matching the field and parameter order.
      id = R.id.rv_20;
      RecyclerView rv20 = ViewBindings.findChildViewById(rootView, id);
      if (rv20 == null) {
        break missingId;
      }

      id = R.id.rv_3;
      RecyclerView rv3 = ViewBindings.findChildViewById(rootView, id);
      if (rv3 == null) {
        break missingId;
      }

      id = R.id.rv_4;
      RecyclerView rv4 = ViewBindings.findChildViewById(rootView, id);
      if (rv4 == null) {
        break missingId;
      }

      id = R.id.rv_5;
      RecyclerView rv5 = ViewBindings.findChildViewById(rootView, id);
      if (rv5 == null) {
        break missingId;
      }

      id = R.id.rv_6;
      RecyclerView rv6 = ViewBindings.findChildViewById(rootView, id);
      if (rv6 == null) {
        break missingId;
      }

      id = R.id.rv_7;
      RecyclerView rv7 = ViewBindings.findChildViewById(rootView, id);
      if (rv7 == null) {
        break missingId;
      }

      id = R.id.rv_8;
      RecyclerView rv8 = ViewBindings.findChildViewById(rootView, id);
      if (rv8 == null) {
        break missingId;
      }

      // This is the final lookup. Passing it means every one of the sixty IDs resolved to a
      // non-null view.
      id = R.id.rv_9;
      RecyclerView rv9 = ViewBindings.findChildViewById(rootView, id);
      if (rv9 == null) {
        break missingId;
      }

      // Arguments line up one for one with the constructor parameters. First comes the root cast
      // to ConstraintLayout, then twenty clType views, twenty nested bindings and twenty
      // RecyclerViews, each group in text order of its number.
      return new FragmentRegulationLawBinding((ConstraintLayout) rootView, clType1, clType10,
          clType11, clType12, clType13, clType14, clType15, clType16, clType17, clType18, clType19,
          clType2, clType20, clType3, clType4, clType5, clType6, clType7, clType8, clType9,
          binding_layoutState1, binding_layoutState10, binding_layoutState11, binding_layoutState12,
          binding_layoutState13, binding_layoutState14, binding_layoutState15, binding_layoutState16,
          binding_layoutState17, binding_layoutState18, binding_layoutState19, binding_layoutState2,
          binding_layoutState20, binding_layoutState3, binding_layoutState4, binding_layoutState5,
          binding_layoutState6, binding_layoutState7, binding_layoutState8, binding_layoutState9,
          rv1, rv10, rv11, rv12, rv13, rv14, rv15, rv16, rv17, rv18, rv19, rv2, rv20, rv3, rv4,
          rv5, rv6, rv7, rv8, rv9);
    }
    // This is reached only through a break, never after the return inside the block, so id is
    // always the ID that failed. getResourceName gives the full "package:type/entry" form. For
    // example, a missing rv_7 is reported as "com.fr.garmero:id/rv_7", which points straight
    // at the XML entry.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException even though nothing was dereferenced, so code
    // that wants to handle a missing view must catch that type. The message carries the full
    // resource name found on the line above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Splits each list of related-law records emitted by a flow into twenty groups by exact
 * associatedType match and fills one block of RegulationLawFragment per non-empty group. For each
 * such group it first hands the type string, the block's list, the items, the block's adapter and
 * its state view to fragment.addData in the collector's own context. It then switches to
 * Dispatchers.Main to bind that block's header. Groups run one after another in a fixed order. The
 * collector keeps no state beyond its fragment reference, and every list, adapter and binding is
 * read from that fragment.
 */
package com.fr.garmero.ui.fragment.relevantlaw

import com.fr.garmero.data.bean.detail.lawrelevant.RelevantLawBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

/**
 * Holds the fragment for as long as the collector lives and reads its lawN lists, lawAdapterN
 * adapters and mBinding.layoutStateN views on every emission. The fragment's binding must
 * therefore be available whenever a list arrives.
 */
internal class LawCollector(
    private val fragment: RegulationLawFragment
) :
    FlowCollector<List<RelevantLawBean>> {
    /**
     * Makes one full pass over value for each of the twenty types, so an emission of n items costs
     * twenty filters. Matching is whole-string and case-sensitive, and each group keeps input
     * order. For example, items typed "Basis", "basis" and "Basis" give a two-item basis group,
     * and the lowercase one lands in no group. Any type not among the twenty strings is dropped
     * without notice.
     */
    override suspend fun emit(value: List<RelevantLawBean>) {

        // 被相关信息
        val beRelated = value.filter { it.associatedType == "BeRelated" }
        // 依据信息
        val basis = value.filter { it.associatedType == "Basis" }
        // 宣布被修改信息
        val repealed = value.filter { it.associatedType == "Repealed" }
        // 修改它的信息
        val repeal = value.filter { it.associatedType == "Repeal" }
        // 相关信息
        val related = value.filter { it.associatedType == "Related" }
        // BeValidated items feed block 6, whose header is bound through bindBeValidatedLawState.
        val beValidated = value.filter { it.associatedType == "BeValidated" }
        // 执行信息
        val effective = value.filter { it.associatedType == "Effective" }
        // 被细化信息
        val refined = value.filter { it.associatedType == "Refined" }
        // 补充它的信息
        val supplement = value.filter { it.associatedType == "Supplement" }
        // 下位信息
        val lowerLevelLaw = value.filter { it.associatedType == "LowerLevelLaw" }
        // 被修订信息
        val revised = value.filter { it.associatedType == "Revised" }
        // 被废止
        val abolished = value.filter { it.associatedType == "Abolished" }
        // 被代替修改
        val replaceAmend = value.filter { it.associatedType == "ReplaceAmend" }
        // Abolish is a separate group from Abolished: Abolish goes to block 14 and Abolished to
        // block 12.
        val abolish = value.filter { it.associatedType == "Abolish" }
        val same = value.filter { it.associatedType == "Same" }
        // LegislativeBasis goes to block 16, and the longer LegislativeBasised goes to block 17.
        // Because equality is exact, neither string catches the other.
        val legislativeBasis = value.filter { it.associatedType == "LegislativeBasis" }
        // 立法信息(被依据)
        val legislativeBasised = value.filter { it.associatedType == "LegislativeBasised" }
        // An item typed RepealedAndAbolished goes only to block 18. Whole-string equality keeps it
        // out of the Repealed, Abolished and Abolish groups.
        val repealedAndAbolished = value.filter { it.associatedType == "RepealedAndAbolished" }
        // 关联性
        val association = value.filter { it.associatedType == "Association" }
        // 修订信息
        val amend = value.filter { it.associatedType == "Amend" }

        // 每个非空分组先写入对应列表，再切到主线程刷新
        if (beRelated.isNotEmpty()) {
            // The type string, law N, lawAdapter N, layoutState N and the section-N header binder must all
            // carry the same index. Moving a group to another index means changing all five
            // together.
            fragment.addData(
                "BeRelated",
                fragment.law1,
                beRelated,
                fragment.lawAdapter1,
                fragment.mBinding.layoutState1.clState
            )
            // withContext suspends until the header binder returns. The next group's addData does not
            // start before then, so the blocks update one at a time in this fixed order, 1 to 20.
            withContext(Dispatchers.Main) {
                // Blocks 1 and 10 to 15 build a new LawStateClickBinder object on each emission
                // and call bind on it. The other blocks call a bind method on the fragment. Either
                // way, the header gets the same list that addData received.
                LawStateClickBinder1(fragment, beRelated).bind()
            }
        }

        // An empty group is skipped completely. Neither addData nor its header binder is called,
        // so whatever that block already shows is left untouched, not cleared. If a later emission
        // has no items of a type that earlier had some, the old block stays as it was.
        if (basis.isNotEmpty()) {
            // addData is called before the switch to Main, so it runs wherever the flow is
            // collected. Any thread that addData needs depends on the caller of collect, not on
            // this class.
            fragment.addData(
                "Basis",
                fragment.law2,
                basis,
                fragment.lawAdapter2,
                fragment.mBinding.layoutState2.clState
            )

            // withContext checks for cancellation. If the collecting coroutine is cancelled
            // mid-emission, later groups are not processed, and a block whose addData already ran
            // may be left without its header bound.
            withContext(Dispatchers.Main) {
                fragment.bindLawState2(basis)
            }
        }
        if (repealed.isNotEmpty()) {
            fragment.addData(
                "Repealed",
                fragment.law3,
                repealed,
                fragment.lawAdapter3,
                fragment.mBinding.layoutState3.clState
            )

            withContext(Dispatchers.Main) {
                fragment.bindLawState3(repealed)
            }
        }
        // Repeal (block 4) and Repealed (block 3) are distinct groups with different header
        // binders. bindRepealLawState serves Repeal, while Repealed goes through bindLawState3.
        if (repeal.isNotEmpty()) {
            fragment.addData(
                "Repeal",
                fragment.law4,
                repeal,
                fragment.lawAdapter4,
                fragment.mBinding.layoutState4.clState
            )

            withContext(Dispatchers.Main) {
                fragment.bindRepealLawState(repeal)
            }
        }
        if (related.isNotEmpty()) {
            fragment.addData(
                "Related",
                fragment.law5,
                related,
                fragment.lawAdapter5,
                fragment.mBinding.layoutState5.clState
            )

            withContext(Dispatchers.Main) {
                fragment.bindRelatedLawState(related)
            }
        }
        if (beValidated.isNotEmpty()) {
            fragment.addData(
                "BeValidated",
                fragment.law6,
                beValidated,
                fragment.lawAdapter6,
                fragment.mBinding.layoutState6.clState
            )

            withContext(Dispatchers.Main) {
                fragment.bindBeValidatedLawState(beValidated)
            }
        }
        if (effective.isNotEmpty()) {
            fragment.addData(
                "Effective",
                fragment.law7,
                effective,
                fragment.lawAdapter7,
                fragment.mBinding.layoutState7.clState
            )

            withContext(Dispatchers.Main) {
                fragment.bindEffectiveLawState(effective)
            }
        }
        if (refined.isNotEmpty()) {
            fragment.addData(
                "Refined",
                fragment.law8,
                refined,
                fragment.lawAdapter8,
                fragment.mBinding.layoutState8.clState
            )

            withContext(Dispatchers.Main) {
                fragment.bindRefinedLawState(refined)
            }
        }

        if (supplement.isNotEmpty()) {
            fragment.addData(
                "Supplement",
                fragment.law9,
                supplement,
                fragment.lawAdapter9,
                fragment.mBinding.layoutState9.clState
            )
            withContext(Dispatchers.Main) {
                fragment.bindSupplementLawState(supplement)
            }
        }
        if (lowerLevelLaw.isNotEmpty()) {
            fragment.addData(
                "LowerLevelLaw",
                fragment.law10,
                lowerLevelLaw,
                fragment.lawAdapter10,
                fragment.mBinding.layoutState10.clState
            )

            withContext(Dispatchers.Main) {
                // LowerLevelLaw uses a dedicated binder class for block 10, like blocks 1 and 11
                // to 15.
                LawStateClickBinder10(fragment, lowerLevelLaw).bind()
            }
        }
        if (revised.isNotEmpty()) {
            fragment.addData(
                "Revised",
                fragment.law11,
                revised,
                fragment.lawAdapter11,
                fragment.mBinding.layoutState11.clState
            )

            withContext(Dispatchers.Main) {
                LawStateClickBinder11(fragment, revised).bind()
            }
        }
        if (abolished.isNotEmpty()) {
            fragment.addData(
                "Abolished",
                fragment.law12,
                abolished,
                fragment.lawAdapter12,
                fragment.mBinding.layoutState12.clState
            )

            withContext(Dispatchers.Main) {
                LawStateClickBinder12(fragment, abolished).bind()
            }
        }
        if (replaceAmend.isNotEmpty()) {
            fragment.addData(
                "ReplaceAmend",
                fragment.law13,
                replaceAmend,
                fragment.lawAdapter13,
                fragment.mBinding.layoutState13.clState
            )

            withContext(Dispatchers.Main) {
                LawStateClickBinder13(fragment, replaceAmend).bind()
            }
        }
        if (abolish.isNotEmpty()) {
            fragment.addData(
                "Abolish",
                fragment.law14,
                abolish,
                fragment.lawAdapter14,
                fragment.mBinding.layoutState14.clState
            )

            withContext(Dispatchers.Main) {
                LawStateClickBinder14(fragment, abolish).bind()
            }
        }
        if (same.isNotEmpty()) {
            fragment.addData(
                "Same",
                fragment.law15,
                same,
                fragment.lawAdapter15,
                fragment.mBinding.layoutState15.clState
            )

            withContext(Dispatchers.Main) {
                LawStateClickBinder15(fragment, same).bind()
            }
        }
        if (legislativeBasis.isNotEmpty()) {
            fragment.addData(
                "LegislativeBasis",
                fragment.law16,
                legislativeBasis,
                fragment.lawAdapter16,
                fragment.mBinding.layoutState16.clState
            )

            withContext(Dispatchers.Main) {
                fragment.bindLawState16(legislativeBasis)
            }
        }
        if (legislativeBasised.isNotEmpty()) {
            fragment.addData(
                "LegislativeBasised",
                fragment.law17,
                legislativeBasised,
                fragment.lawAdapter17,
                fragment.mBinding.layoutState17.clState
            )

            withContext(Dispatchers.Main) {
                fragment.bindLawState17(legislativeBasised)
            }
        }
        if (repealedAndAbolished.isNotEmpty()) {
            fragment.addData(
                "RepealedAndAbolished",
                fragment.law18,
                repealedAndAbolished,
                fragment.lawAdapter18,
                fragment.mBinding.layoutState18.clState
            )

            withContext(Dispatchers.Main) {
                fragment.bindLawState18(repealedAndAbolished)
            }
        }
        if (association.isNotEmpty()) {
            fragment.addData(
                "Association",
                fragment.law19,
                association,
                fragment.lawAdapter19,
                fragment.mBinding.layoutState19.clState
            )

            withContext(Dispatchers.Main) {
                fragment.bindLawState19(association)
            }
        }
        // Last group. emit returns only after the block-20 header binder has finished on Main, or right after
        // the amend check when there are no Amend items. The upstream flow cannot send its next
        // list until then.
        if (amend.isNotEmpty()) {
            // Amend fills block 20, the highest index. Adding a new type means a new filter, a new
            // index across all five matching pieces, and a new header binder.
            fragment.addData(
                "Amend",
                fragment.law20,
                amend,
                fragment.lawAdapter20,
                fragment.mBinding.layoutState20.clState
            )

            withContext(Dispatchers.Main) {
                // Runs after every earlier non-empty block's header has been bound on Main.
                fragment.bindLawState20(amend)
            }
        }
    }
}

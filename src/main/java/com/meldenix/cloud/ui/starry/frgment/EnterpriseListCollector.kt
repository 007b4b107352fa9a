/*
 * Passes each enterprise list emitted by a flow to the fragment's enterpriseListChange; emit
 * returns only after that call returns.
 */
package com.meldenix.cloud.ui.starry.frgment

import com.meldenix.cloud.ui.starry.model.StarryEnterpriseModel
import kotlinx.coroutines.flow.FlowCollector

class EnterpriseListCollector(private val fragment: MeetFragment) :
    FlowCollector<List<StarryEnterpriseModel>> {
    override suspend fun emit(value: List<StarryEnterpriseModel>) {
        fragment.enterpriseListChange(value)
    }
}

/*
 * Maps each Preferences snapshot from the wrapped flow to the value under the model's
 * discussionToken key, with an empty-string default.
 */
package com.melnonia.academiccourseapp.ui.screens.authscreens

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DiscussionTokenFlow(
    private val flow: Flow<Preferences>,
    private val model: AuthViewModel
) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {
        flow.collect {
            // A missing key is emitted as an empty string, so collectors cannot tell an unset
            // discussion token from one stored empty.
            val discussionToken = it[model.discussionToken] ?: ""
            collector.emit(discussionToken)
        }
    }
}

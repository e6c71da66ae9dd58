/*
 * Holds the UI state for the discussion-board, webinar and logout screens in MutableStateFlows and
 * exposes each one as a read-only StateFlow. Each action method launches a coroutine in
 * viewModelScope that collects a repository flow and writes the results into that state, either
 * inline or through a collector object given this ViewModel. Stored keys in Preferences DataStore
 * supply the tokens and user ids sent with the requests. Several reset methods put a flag back to
 * null or false, so a later result that equals the previous one still reaches observers.
 * getSelectedDiscussion reads the ids stored by changeCatIdDiscussId, so that call has to come
 * first.
 */
package com.melnonia.academiccourseapp.ui.screens.discusswebinarvumodels

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melnonia.academiccourseapp.db.AppDataBase
import com.melnonia.academiccourseapp.nework.data.authentication.logout.LogoutReq
import com.melnonia.academiccourseapp.nework.data.authentication.logout.LogoutRes
import com.melnonia.academiccourseapp.nework.data.discussion.discussioncategory.DiscussionCategory
import com.melnonia.academiccourseapp.nework.data.discussion.discussioncategory.DiscussionData
import com.melnonia.academiccourseapp.nework.data.discussion.discussiontoken.DiscussionTokener
import com.melnonia.academiccourseapp.nework.data.discussion.discustokenreq.DiscussionTokenReq
import com.melnonia.academiccourseapp.nework.data.discussion.getdiscussion.DiscussionChats
import com.melnonia.academiccourseapp.nework.data.discussion.likes.lik.Liked
import com.melnonia.academiccourseapp.nework.data.discussion.postandreply.PostAndReply
import com.melnonia.academiccourseapp.nework.data.discussion.postsreplies.PostsReplies
import com.melnonia.academiccourseapp.nework.data.discussion.selecteddiscussion.SelectedDiscussion
import com.melnonia.academiccourseapp.nework.data.discussion.submitdiscussion.SubmitDiscussion
import com.melnonia.academiccourseapp.nework.data.discussion.submitpost.SubmitPostResponse
import com.melnonia.academiccourseapp.nework.data.webinar.Webinar
import com.melnonia.academiccourseapp.repository.DiscussionWebinarRepo
import com.melnonia.academiccourseapp.repository.ProfileRepo
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch
import kotlin.Pair

/**
 * Hilt builds this ViewModel and injects the DataStore, the two repositories, the Room database
 * and the SavedStateHandle.
 */
@HiltViewModel
class DiscussionWebinarViewModel @Inject constructor(
    var dataStore: DataStore<Preferences>,
    internal val discussionWebinarRepo: DiscussionWebinarRepo,
    private val appDataBase: AppDataBase,
    private val profileRepo: ProfileRepo,
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * The underscore fields are internal so the collector classes in this module can write them,
     * while screens read the matching read-only properties further down.
     */
    internal val _webinar = MutableStateFlow(Webinar())
    /**
     * Starts as an empty category list with an empty message and success false, so the UI has a
     * value to show before getCategory returns.
     */
    internal val _discussionCategory = MutableStateFlow(DiscussionCategory(data = emptyList<DiscussionData>(), message = "", success = false))
    /**
     * Null means no discussion list has been loaded yet.
     */
    internal val _discussions = MutableStateFlow<DiscussionChats?>(null)
    internal val _discussionlistfrComntCount = MutableStateFlow<DiscussionChats?>(null)
    internal val _discussionsToken = MutableStateFlow("")
    internal val _userIdToken = MutableStateFlow("")

    internal val _discussTopicCmntCount = MutableStateFlow(0)
    /**
     * This field and _discussId are set only by changeCatIdDiscussId and are read by
     * getSelectedDiscussion.
     */
    private val _discussTopicCatId = MutableStateFlow("")
    private val _discussId = MutableStateFlow("")

    internal val _userDiscussions = MutableStateFlow<DiscussionChats?>(null)
    internal val _submitPost = MutableStateFlow<SubmitPostResponse?>(null)

    internal val _discussionNext = MutableStateFlow<Boolean>(false)
    /**
     * Has three states: false at start, true while getSelectedDiscussion is loading, and null
     * after one of the reset methods runs.
     */
    internal val _selectedDiscussionLoading = MutableStateFlow<Boolean?>(false)
    internal val _selectedDiscussion = MutableStateFlow<SelectedDiscussion?>(null)

    /**
     * Preferences keys are matched by name, so these strings must equal the names used wherever
     * the values are written.
     */
    val userId: Preferences.Key<String> = stringPreferencesKey("userId")

    internal val _discussionSubmitted = MutableStateFlow(false)

    val discussionToken: Preferences.Key<String> = stringPreferencesKey("discussionToken")

    internal val _postAndReply = MutableStateFlow<PostAndReply?>(null)

    internal val _logoutData = MutableStateFlow<LogoutRes?>(null)
    internal val _logoutDataStarted = MutableStateFlow(false)
    internal val _logoutDataSuccess = MutableStateFlow<Boolean?>(false)

    /**
     * Set to true only at the end of clearDataStore and set back to false by changeLogoutSuccess.
     */
    private val _nowclose = MutableStateFlow(false)

    val loginDetId: Preferences.Key<String> = stringPreferencesKey("loginDetId")

    /**
     * null until getDiscusTokenRenew stores a renewed token (DiscussionTokenRenewCollector), which
     * sets it to false. Nothing in this class sets it to true.
     */
    internal val _isDiscussionTokenFetched = MutableStateFlow<Boolean?>(null)

    internal val _submitDiscussion = MutableStateFlow<SubmitDiscussion?>(null)
    internal val _submitDiscussionResponse = MutableStateFlow<Boolean?>(null)

    internal val _discussionTokener = MutableStateFlow<DiscussionTokener?>(null)

    internal val _likeResponseDiscussion = MutableStateFlow<Liked?>(null)
    internal val _likeRespTruFal = MutableStateFlow<Boolean?>(null)
    internal val _likeResponsePosts = MutableStateFlow<Liked?>(null)

    internal val _postLikes = MutableStateFlow<likeCountCl?>(null)

    private val _comeFromStartDiscussion = MutableStateFlow<Boolean?>(null)

    internal val _replyPost = MutableStateFlow<PostsReplies?>(null)

    internal val _discussionboardlikecount = MutableStateFlow<Int?>(null)


    val authToken: Preferences.Key<String> = stringPreferencesKey("authToken")


    val webinar: StateFlow<Webinar> get() = _webinar

    /**
     * Unlike the other getters, this one has the mutable type, so a caller can also write the
     * category state.
     */
    val discussionCategory: MutableStateFlow<DiscussionCategory> get() = _discussionCategory

    val discussions: StateFlow<DiscussionChats?> get() = _discussions

    val discussionslistfrCmntCount: StateFlow<DiscussionChats?> get() = _discussionlistfrComntCount

    val discussionsToken: StateFlow<String> get() = _discussionsToken

    val userIdToken: StateFlow<String> get() = _userIdToken

    val discussTopicCmntCount: StateFlow<Int> get() = _discussTopicCmntCount

    val discussTopicCatId: StateFlow<String> get() = _discussTopicCatId

    val discussId: StateFlow<String> get() = _discussId

    val userDiscussions: StateFlow<DiscussionChats?> get() = _userDiscussions

    val submitPost: StateFlow<SubmitPostResponse?> get() = _submitPost

    val discussionNextLoading: StateFlow<Boolean> get() = _discussionNext

    val selectedDiscussionLoading: StateFlow<Boolean?> get() = _selectedDiscussionLoading

    val selectedDiscussion: StateFlow<SelectedDiscussion?> get() = _selectedDiscussion

    val discussionSubmitted: StateFlow<Boolean> get() = _discussionSubmitted

    val postAndReply: StateFlow<PostAndReply?> get() = _postAndReply

    val logoutData: StateFlow<LogoutRes?> get() = _logoutData
    val logoutDataStarted: StateFlow<Boolean> get() = _logoutDataStarted

    val logoutDataSuccess: StateFlow<Boolean?> get() = _logoutDataSuccess

    val nowclose: StateFlow<Boolean> get() = _nowclose

    val isDiscussionTokenFetched: StateFlow<Boolean?> get() = _isDiscussionTokenFetched

    val submitDiscussion: StateFlow<SubmitDiscussion?> get() = _submitDiscussion
    val submitDiscussionResponse: StateFlow<Boolean?> get() = _submitDiscussionResponse

    val discussionTokener: StateFlow<DiscussionTokener?> get() = _discussionTokener

    val likeResponseDiscussion: StateFlow<Liked?> get() = _likeResponseDiscussion

    val likeRespTruFal: StateFlow<Boolean?> get() = _likeRespTruFal

    val likeResponseposts: StateFlow<Liked?> get() = _likeResponsePosts

    val postLikes: StateFlow<likeCountCl?> get() = _postLikes

    val comeFromStartDiscussion: StateFlow<Boolean?> get() = _comeFromStartDiscussion

    val replyPosts: StateFlow<PostsReplies?> get() = _replyPost

    val discussionboardlikecount: StateFlow<Int?> get() = _discussionboardlikecount



    /**
     * StateFlow does not emit a value equal to the current one. Clearing to null lets the next
     * like result show up even if it matches the previous one.
     */
    fun changeLikeResponse(){

        _likeRespTruFal.value = null
    }

       /**
        * Call this before getSelectedDiscussion, which builds its comment-count request from these
        * two values.
        */
       fun changeCatIdDiscussId(discussionId : String , categoryId :String){
           _discussId.value = discussionId
           _discussTopicCatId.value = categoryId
       }

    fun comeFromStartDiscussion(){
        _comeFromStartDiscussion.value = true
    }
    /**
     * _comeFromStartDiscussion starts as null. Only this method and comeFromStartDiscussion change
     * it, setting false and true.
     */
    fun changeComeFrmStartDiscussion(){
        _comeFromStartDiscussion.value = false
    }

    /**
     * Runs on Dispatchers.IO and reads the encrypted user id through the encryptedUserId flow.
     */
    fun getDiscusTokenRenew(){
        viewModelScope.launch(Dispatchers.IO) {

            // Renew the discussion token for the stored encrypted user id; the collector ends this
            // coroutine once the first token request is done.
            encryptedUserId.collect(DiscussionTokenRenewCollector(this@DiscussionWebinarViewModel, this))
        }
    }


    /**
     * Clears the loading flag and the posts but keeps _selectedDiscussion, unlike
     * changeSelectedDiscussionPostsNull below.
     */
    fun changeSelectedDiscussionToNull(){
        _selectedDiscussionLoading.value = null
        _postAndReply.value =null
    }

    fun changeSelectedDiscussionPostsNull(){

        _selectedDiscussionLoading.value = null
        _selectedDiscussion.value =null
        _postAndReply.value =null
    }

    /**
     * DataStore's data flow does not complete, so each call starts a collector that lasts until
     * viewModelScope is cancelled. From then on it copies every stored change of the discussion
     * token and the user id.
     */
    fun setToken(){

        viewModelScope.launch {
            combinedDisTokenUserId.collect { collectedValue ->
                _discussionsToken.value = collectedValue.first
                _userIdToken.value = collectedValue.second

            }
        }
    }

    /**
     * An emission whose data is null leaves the last webinar in place. Errors are swallowed by the
     * empty catch, so the state also keeps its old value.
     */
    fun getWebinar() {
        viewModelScope.launch(Dispatchers.IO) {
          discussionWebinarRepo.getWebinar()
                .onCompletion {
                }
                .catch {
                }
                .collect ({ result ->
                    result.data?.let { webinar -> _webinar.value = webinar }
                })



        }
    }
    fun getCategory() {
        viewModelScope.launch(Dispatchers.IO) {
            discussionWebinarRepo.getCategory()
                .onCompletion {
                }
                .catch {
                }
                .collect ({ result ->
                    result.data?.let { category -> _discussionCategory.value = category }


                })


        }
    }

    /**
     * Runs on viewModelScope's default main dispatcher and passes all five arguments unchanged to
     * the repository.
     */
    fun getUserDiscussion(token : String ,uid : String,sort: String , filter : String ,catid : String){
        viewModelScope.launch {
            discussionWebinarRepo.getUserDiscussion(token, uid, sort, filter, catid)
                .onCompletion {

                }
                .catch {
                }
                .collect(UserDiscussionCollector(this@DiscussionWebinarViewModel))

        }
    }

    fun getDiscussion(token : String ,sort: String , filter : String ,page : String,catid : String) {

        // This is set before the launch, so the loading state is already true when this method
        // returns.
        _discussionNext.value = true
        viewModelScope.launch {
          discussionWebinarRepo.getDiscussion(token, sort, filter, page, catid)
                .onCompletion {


                }
                .catch {

                }
                .collect(DiscussionFetchCollector(this@DiscussionWebinarViewModel, sort, filter, page, catid))


            // collect returns once the repository flow completes, including after the catch has
            // swallowed an error, so the flag also clears on failure.
            _discussionNext.value = false

        }

    }




    /**
     * These keys are equal to the class's own keys because Preferences keys compare by name. Only
     * these four are removed; userId, encrypteduserId and loginDetId stay stored.
     */
    fun clearDataStore() {

        val authTokenKey = stringPreferencesKey("authToken")
        val discussionTokenKey = stringPreferencesKey("discussionToken")
        val loginUsernames = stringPreferencesKey("loginUsername")
        val loginPasswords = stringPreferencesKey("loginPassword")

        // Tables are cleared first and the keys removed second. Because edit suspends until the
        // change is written, _nowclose turns true only after both steps finish.
        viewModelScope.launch {
            // Clear the room database
            appDataBase.clearAllTables()

            // Clear the data store
            dataStore.edit {
                it.remove(loginPasswords)
                it.remove(loginUsernames)
                it.remove(authTokenKey)
                it.remove(discussionTokenKey)


            }
            _nowclose.value = true

        }
    }

    /**
     * Resets the logout result and the close flag so that a later logout and close can be observed
     * again.
     */
    fun changeLogoutSuccess(){
        _logoutDataSuccess.value = null
        _logoutData.value = null
        _nowclose.value = false
    }

    fun logoutStarted() {
        // Despite the method name, this clears the started flag that logout sets to true.
        _logoutDataStarted.value = false
    }

    fun logout(){
        // Set before the coroutine starts, so observers see the logout as begun right away.
        _logoutDataStarted.value = true
        viewModelScope.launch {


            // Read the stored login id once from the DataStore
            val user = dataStore.data.map { preferences ->
                preferences[loginDetId] ?: ""
            }.first()


            // The stored login id is sent as the Int LoginDetId. An absent key (read as "") or a
            // value that is not a number is sent as 0, as ProfileViewModel sends a missing one.
            profileRepo.logout(LogoutReq(LoginDetId = user.toIntOrNull() ?: 0))
                .onCompletion {

                }
                .catch {
                }
                .collect(LogoutCollector(this@DiscussionWebinarViewModel))
        }
    }


     /**
      * Uses the same repository call as getDiscussion but leaves _discussionNext alone and hands
      * discusId to its own collector.
      */
     fun getDiscussionlistcommentCount(token : String ,sort: String , filter : String ,page : String,catid : String,discusId : String) {

         viewModelScope.launch {
             discussionWebinarRepo.getDiscussion(token, sort, filter, page, catid)
                 .onCompletion {

                 }
                 .catch {

                 }
                 .collect(DiscussionlistcommentCountCollector(this@DiscussionWebinarViewModel, discusId))



         }
     }

    /**
     * For example, after changeCatIdDiscussId("d7", "c3"), a call sends a request for latest,
     * empty filter, page "1", category "c3" with "d7", and at the same time a request for
     * discussionId.
     */
    fun getSelectedDiscussion(token : String , discussionId : String) {

        _selectedDiscussionLoading.value = true
        // The discussion id comes from _discussId, not from this method's discussionId parameter.
        getDiscussionlistcommentCount(token,"latest","","1",discussTopicCatId.value.toString(),discussId.value)
        viewModelScope.launch {
           discussionWebinarRepo.getSelectedDiscussion(token, discussionId)
                .onCompletion {


                }
                .catch {

                }
                .collect(SelectedDiscussionCollector(this@DiscussionWebinarViewModel))

        }
    }

    /**
     * Both the success path and the catch end the loading flag, so the spinner started by
     * getSelectedDiscussion stops either way.
     */
    fun getPostAndReply(token : String , discussionId : String) {

        viewModelScope.launch {
          discussionWebinarRepo.getPostAndReply(token, discussionId)
                .onCompletion {

                }
                .catch {
                    // A failed request also ends the loading set by getSelectedDiscussion
                    _selectedDiscussionLoading.value = false
                }
                .collect ( { result ->
                    _postAndReply.value = result.data
                    // The posts are set before loading turns false, so a screen waiting for false
                    // already has the new posts.
                    _selectedDiscussionLoading.value = false

                })

        }
    }


    /**
     * Unlike submitDiscussion, this sets no loading flag. All outcomes go through
     * SubmitPostResultCollector.
     */
    fun submitPost(token : String , discussionId : String,authorId : String,content : String , enablefacultystatus : String ,image : String) {

        viewModelScope.launch {
          discussionWebinarRepo.submitpost(token, discussionId, authorId, content, enablefacultystatus, image)
                .onCompletion {


                }
                .catch {

                }
                .collect(SubmitPostResultCollector(this@DiscussionWebinarViewModel))

        }
    }



    /**
     * A null file is sent as an empty string, because the repository takes a non-null String.
     */
    fun submitDiscussion(token : String , categoryId : String,title : String,description : String , userId : String ,file : String?) {

        _discussionSubmitted.value = true
        viewModelScope.launch {

           discussionWebinarRepo.submitDiscussion(token, categoryId, title, description, userId, file ?: "")
                .onCompletion {
                    // Ends the spinner whether the submit succeeded, failed or threw.
                    _discussionSubmitted.value = false


                }
                .catch {

                }
                .collect(SubmitDiscussionResultCollector(this@DiscussionWebinarViewModel, categoryId))

        }
    }

    fun changeSubmitdiscussionResponse(){
        _submitDiscussionResponse.value = null
    }

    /**
     * collectLatest cancels the handling of an earlier emission when a newer one arrives, so only
     * the latest like result is sure to be handled in full.
     */
    fun LikeContent(token : String , type : String,id : String,author_id : String, count : String, parent_id : String, index : Int = 0 ,postId: Int = 0) {

        viewModelScope.launch {
            discussionWebinarRepo.like(token, type, id, author_id, count, parent_id)
                .onCompletion {


                }
                .catch {

                }
                .collectLatest ( { result ->
                    // type "discussion" or "post"; see handleLikeResponse.
                    handleLikeResponse(result, type, postId)
                })

        }
    }

    /**
     * Passes every argument unchanged to replyPost and hands the results to
     * SubmitPostReplyCollector.
     */
    fun submitPostReply(token : String , postId : String,authorId : String,content : String , parentReplyId : String ,discussionId:String,image : String) {

        viewModelScope.launch {
           discussionWebinarRepo.replyPost(token, postId, authorId, content, parentReplyId, discussionId, image)
                .onCompletion {


                }
                .catch {

                }
                .collect(SubmitPostReplyCollector(this@DiscussionWebinarViewModel))

        }
    }

    /**
     * Reads the stored encrypted user id once. An absent key is sent as an empty string.
     */
    fun getDiscussionToken(sort: String , filter : String ,page : String,catid : String) {
        try {
            viewModelScope.launch(Dispatchers.IO) {
                val token =  dataStore.data.map {
                        preferences -> preferences[encrypteduserId] ?: ""
                }.first()
             // The collector stores the token and loads the discussions with it.
             discussionWebinarRepo.getDiscussionToken(DiscussionTokenReq(token, false))
                 .collect(DiscussionTokenFetchCollector(this@DiscussionWebinarViewModel, sort, filter, page, catid))

            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * Does the same token request as the overload above but only passes the response to
     * DiscussionTokenStoreCollector, with no discussion-list arguments.
     */
    fun getDiscussionToken() {
        try {
            viewModelScope.launch(Dispatchers.IO) {
                val token =  dataStore.data.map {
                        preferences -> preferences[encrypteduserId] ?: ""
                }.first()
                discussionWebinarRepo.getDiscussionToken(DiscussionTokenReq(token, false))
                    .collect(DiscussionTokenStoreCollector(this@DiscussionWebinarViewModel))

            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * These flows are cold. Each collector reads the current preferences, and an absent key comes
     * through as an empty string.
     */
    val authTokenFlow: Flow<String> = dataStore.data
        .map { preferences ->
            preferences[authToken] ?: ""
        }




    val discussionTokenFlow: Flow<String> = dataStore.data
        .map { preferences ->
            preferences[discussionToken] ?: ""
        }

    val userIdFlow: Flow<String> = dataStore.data
        .map { preferences ->
            preferences[userId] ?: ""
        }

    val encrypteduserId: Preferences.Key<String> = stringPreferencesKey("encrypteduserId")

    val encryptedUserId: Flow<String> = dataStore.data
        .map { preferences ->
            preferences[encrypteduserId] ?: ""
        }

    /**
     * This emits only after both flows have produced a value, and then once more for each change
     * to either key. It must stay below the two flows it combines, because property initializers
     * run in order.
     */
    val combinedDisTokenUserId: Flow<Pair<String, String>> =
        discussionTokenFlow.combine(userIdFlow) { disToken, userId ->
            Pair(disToken, userId)
        }

    /**
     * A blocking GET helper with no coroutine of its own, so callers have to run it off Android's
     * main thread.
     */
    object EncryptHttpClient {

        @Throws(IOException::class)
        fun makeHttpRequest(url: URL): String {
            var jsonResponse = ""
            var urlConnection: HttpURLConnection? = null
            var inputStream: InputStream? = null

            try {
                // openConnection returns an HttpURLConnection for http and https URLs. The cast
                // fails for any other scheme.
                urlConnection = url.openConnection() as HttpURLConnection
                urlConnection.requestMethod = "GET"
                // Only 200 counts as success. For example, a 204 or a 404 throws an IOException
                // such as "HTTP error code: 404".
                if (urlConnection.responseCode == HttpURLConnection.HTTP_OK) {
                    inputStream = urlConnection.inputStream
                    jsonResponse = readFromStream(inputStream)
                } else {
                    throw IOException("HTTP error code: ${urlConnection.responseCode}")
                }
            } finally {
                // The finally block disconnects and closes the stream on both the success and the
                // error path.
                urlConnection?.disconnect()
                inputStream?.close()
            }

            return jsonResponse
        }

        @Throws(IOException::class)
        private fun readFromStream(inputStream: InputStream?): String {
            val output = StringBuilder()
            inputStream?.let {
                // InputStreamReader without a charset decodes with the platform default charset.
                val reader = BufferedReader(InputStreamReader(it))
                var line: String? = reader.readLine()
                // Lines are appended without separators, so a body of "a\nb" comes back as "ab".
                while (line != null) {
                    output.append(line)
                    line = reader.readLine()
                }
            }
            return output.toString()
        }
    }
}

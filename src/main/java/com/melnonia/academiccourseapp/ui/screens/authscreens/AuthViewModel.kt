/*
 * Runs the app's sign-in: it keeps credentials and tokens in a Preferences DataStore, asks for an
 * auth token, logs in, checks enrolment and then gets a discussion token. Each step runs as a
 * coroutine, and its flow results go to a collector or block object that receives this view model.
 * State is published as pairs: a mutable backing flow and a read-only StateFlow view. Manual
 * sign-in and automatic sign-in from stored credentials follow parallel paths with separate flags.
 * Screens reset the one-shot flags through the change methods after reacting to them.
 */
package com.melnonia.academiccourseapp.ui.screens.authscreens

import android.util.Log
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.melnonia.academiccourseapp.nework.NetworkResult
import com.melnonia.academiccourseapp.nework.data.authentication.enrolledornot.EnrolledResponse
import com.melnonia.academiccourseapp.nework.data.authentication.login.LoginData
import com.melnonia.academiccourseapp.nework.data.authentication.loginrequest.AuthTokenRequest
import com.melnonia.academiccourseapp.nework.data.authentication.loginrequest.EnrolledOrNotPayload
import com.melnonia.academiccourseapp.nework.data.authentication.loginrequest.LoginRequest
import com.melnonia.academiccourseapp.nework.data.authentication.token.GetToken
import com.melnonia.academiccourseapp.nework.data.forcedupdat.ForcedUpdationData
import com.melnonia.academiccourseapp.repository.DiscussionWebinarRepo
import com.melnonia.academiccourseapp.repository.ForcedUpdationRepo
import com.melnonia.academiccourseapp.repository.UserAuthenticationRepository

import dagger.hilt.android.lifecycle.HiltViewModel

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion

/**
 * The backing flows are internal rather than private, so code elsewhere in the module can write
 * results into them, such as the collectors handed this view model. Screens read only the
 * StateFlow views.
 */
@HiltViewModel
class AuthViewModel @Inject constructor(private val authenticationRepository: UserAuthenticationRepository,
                                        internal val discussionWebinarRepo: DiscussionWebinarRepo,
                                        private val forcedUpdationRepo: ForcedUpdationRepo,
                                        var dataStore: DataStore<Preferences>,
                                        private val savedStateHandle: SavedStateHandle
) : ViewModel() {

    internal val _getToken = MutableStateFlow<GetToken?>(null)
    internal val _logindata = MutableStateFlow<LoginData?>(null)
    internal val _enrolledResponse = MutableStateFlow<EnrolledResponse?>(null)
    /**
     * Set to true when the manual enrolment check does not find the enrolled status. Null means no
     * message is pending.
     */
    private val _enrolledmsg = MutableStateFlow<Boolean?>(null)
    internal val _enrolledmsgAuto = MutableStateFlow<Boolean?>(null)
    internal val _loginDone = MutableStateFlow<Boolean?>(null)
    internal val _loginDoneAuto = MutableStateFlow<Boolean?>(null)
    /**
     * False means no invalid-login error is showing. changeLoginInvalid clears both this flag and
     * the auto flag.
     */
    internal val _loginInvalid = MutableStateFlow(false)
    internal val _loginInvalidAuto = MutableStateFlow(false)
    /**
     * Starts as an empty string, and changeForgotPassData returns it there, so empty rather than
     * null means no pending reply.
     */
    internal val _forgotPassData = MutableStateFlow<String?>("")
    private val _loginOn = MutableStateFlow(false)

    /**
     * Starts as false and becomes null after changeIsLoggedInValue, so observers can tell the
     * initial state from a cleared one.
     */
    private val _isLoggedin = MutableStateFlow<Boolean?>(false)
    internal val _isLoggedin2 = MutableStateFlow<Boolean?>(false)
    internal val _autoLoginFailed = MutableStateFlow<Boolean?>(null)
    internal val _forcedUpdationResp = MutableStateFlow<Boolean?>(null)

    internal val _forcedUpdationData = MutableStateFlow<ForcedUpdationData?>(null)

    val getToken: StateFlow<GetToken?> get() = _getToken
    val loginData: StateFlow<LoginData?> get() = _logindata
    val enrolledResponse: StateFlow<EnrolledResponse?> get() = _enrolledResponse
    val enrolledmsg: StateFlow<Boolean?> get() = _enrolledmsg
    val enrolledmsgAuto: StateFlow<Boolean?> get() = _enrolledmsgAuto
    val loginDone: StateFlow<Boolean?> get() = _loginDone
    val loginDoneAuto: StateFlow<Boolean?> get() = _loginDoneAuto
    val loginInvalid: StateFlow<Boolean> get() = _loginInvalid
    val loginInvalidAuto: StateFlow<Boolean> get() = _loginInvalidAuto
    val forgotPassData: StateFlow<String?> get() = _forgotPassData
    val loginOn: StateFlow<Boolean> get() = _loginOn
    val isLoggedin: StateFlow<Boolean?> get() = _isLoggedin
    val isLoggedin2: StateFlow<Boolean?> get() = _isLoggedin2
    val autoLoginFailed: StateFlow<Boolean?> get() = _autoLoginFailed
    val forcedUpdationResponse: StateFlow<Boolean?> get() = _forcedUpdationResp
    val forcedUpdationData: StateFlow<ForcedUpdationData?> get() = _forcedUpdationData

    /**
     * Returns the flag to null so that a screen reacts to a failure only once.
     */
    fun changeAutoLoginFailed() {
        _autoLoginFailed.value = null
    }

    fun changeLoginDone() {
        _loginDone.value = null
    }

    fun changeLoginInvalid() {
        _loginInvalid.value = false
        _loginInvalidAuto.value = false
    }

    fun changeIsLoggedInValue() {
        _isLoggedin.value = null
        _isLoggedin2.value = null
    }

    /**
     * Runs in viewModelScope, so the request stops when the view model is cleared. An error is
     * only printed and ends the flow without a value reaching the collector.
     */
    fun forcedUpdation() {
        viewModelScope.launch {
            forcedUpdationRepo.forcedUpdation()
                .onCompletion {
                }
                .catch { e ->
                    e.printStackTrace()
                }
                .collect(ForcedUpdationCollector(this@AuthViewModel))
        }
    }

    fun clearLoginDetails(){
        _logindata.value = null
    }

    /**
     * Runs in GlobalScope, so it outlives the view model. The DataStore edit finishes before
     * usernameFlow and passwordFlow are read with first(), so the request carries whatever the
     * editor just wrote. A missing key becomes an empty string.
     */
    fun requestToken() {
        GlobalScope.launch {
            dataStore.edit {
                RequestTokenPrefsEditor(this@AuthViewModel)(it)
            }
            val authTokenRequest = AuthTokenRequest(
                Username = usernameFlow.first(),
                Password = passwordFlow.first()
            )
            authenticationRepository.getAuthToken(authTokenRequest)
                .onCompletion {
                }
                .catch { exception ->
                    Log.e("TAG", "getToken: ${exception.message}")
                    exception.printStackTrace()
                }
                .collect(RequestTokenCollector(this@AuthViewModel))
            // Ends the launched job once the token flow has completed or failed.
            this.cancel()
        }
    }


    /**
     * Follows the same order as requestToken but uses the auto editor and collector, so its
     * results reach the automatic sign-in state.
     */
    fun requestTokenAuto() {
        GlobalScope.launch {
            dataStore.edit {
                RequestTokenAutoPrefsEditor(this@AuthViewModel)(it)
            }
            val authTokenRequest = AuthTokenRequest(
                Username = usernameFlow.first(),
                Password = passwordFlow.first()
            )
            authenticationRepository.getAuthToken(authTokenRequest)
                .onCompletion {
                }
                .catch { exception ->
                    Log.e("TAG", "getToken: ${exception.message}")
                    exception.printStackTrace()

                }
                .collect(RequestTokenAutoCollector(this@AuthViewModel))

            this.cancel()
        }
    }

    fun changeForgotPassData() {
        _forgotPassData.value = ""
    }

    /**
     * combinedloginFlow emits again on every DataStore change, so the collector runs for each
     * stored credential update until viewModelScope ends.
     */
    fun isLoggedIn() {
        viewModelScope.launch {
            combinedloginFlow.collect(IsLoggedInCollector(this@AuthViewModel))
        }
    }

    /**
     * An empty or missing auth token, which the flow maps to "", starts requestTokenAuto.
     * Otherwise _isLoggedin2 becomes true. The collection stays active, so later token writes are
     * checked here too.
     */
    fun isLoggedIn2() {
        viewModelScope.launch {
            combinedTokenFlow.collect {pair1->
                val userIdValue1 = pair1.first
                if (userIdValue1.isNullOrEmpty()) {
                    requestTokenAuto()
                } else {
                    pair1.second?.let {
                        _isLoggedin2.value = true
                    }
                }
            }
        }
    }

    /**
     * The progress flag is raised before the coroutine starts, so the progress shows at once.
     * closeProgress can lower it again.
     */
    fun loginWithToken(loginRequest: LoginRequest) {
        _loginOn.value = true
        viewModelScope.launch {
            authenticationRepository.login(loginRequest)
                .onCompletion {
                }
                .catch { exception ->
                    exception.printStackTrace()
                    // Reported as a server error, which also ends the progress shown
                    _loginDone.value = false
                }
                .collect(LoginWithTokenCollector(this@AuthViewModel))

        }

    }

    /**
     * Automatic path: it sets no progress flag, and a failure is only printed.
     */
    fun loginWithTokenAuto(loginRequest: LoginRequest) {
        viewModelScope.launch {
            authenticationRepository.login(loginRequest)
                .onCompletion {
                }
                .catch { e ->
                    e.printStackTrace()
                }
                .collect(LoginWithTokenAutoCollector(this@AuthViewModel))
        }
    }

    /**
     * responseData goes to the collector, which carries it into the next step of automatic
     * sign-in.
     */
    fun getEnrolledOrNotAuto(enrolledOrNotPayload: EnrolledOrNotPayload, responseData: LoginData?) {
        viewModelScope.launch {
            authenticationRepository.enrolledOrNot(enrolledOrNotPayload)
                .onCompletion {
                }
                .catch { exception ->
                    exception.printStackTrace()
                }
                .collect(EnrolledOrNotAutoCollector(this@AuthViewModel, responseData))

        }
    }

    /**
     * The status check comes after collect returns, that is once the flow has completed or failed,
     * so it sees the last value written to _enrolledResponse.
     */
    fun getEnrolledOrNot(enrolledOrNotPayload: EnrolledOrNotPayload, responseData: LoginData?) {
        viewModelScope.launch {
            authenticationRepository.enrolledOrNot(enrolledOrNotPayload)
                .onCompletion {
                }
                .catch { exception ->
                    exception.printStackTrace()
                }
                .collect { data ->
                    _enrolledResponse.value = data.data
                }
            // The enrolment status arrives as a JSON string in the first item's result
            if (_enrolledResponse.value?.get(0)?.result == "[{\"Status\":\"Enrolled Student\"}]"){
                // userId.toString() turns a missing login entry or id into the text "null".
                getDiscussionToken(responseData?.get(0)?.userId.toString(),responseData)
            }else{
                // Any other result, including a null response or a different status, shows the
                // not-enrolled message.
                _enrolledmsg.value = true
            }
        }
    }

    /**
     * Work runs on Dispatchers.IO. Only IOException is caught, so other exceptions are not handled
     * here.
     */
    fun getDiscussionTokenAuto(userId: String, responseData: LoginData?) {


        viewModelScope.launch (Dispatchers.IO){
            // The encryption request throws inside this coroutine, so it is caught here
            try {
                AutoLoginTokenBlock(userId, this@AuthViewModel, responseData)(this)


            }catch (ex :IOException){
                ex.printStackTrace()
                // The auto login failed: the login screen follows
                _autoLoginFailed.value = true
            }
        }
    }

    /**
     * Clears the manual and the automatic not-enrolled messages together.
     */
    fun changeEnrolledmsg() {
        _enrolledmsg.value = null
        _enrolledmsgAuto.value = null
    }

    /**
     * Sets the progress flag directly. Passing false hides the progress that loginWithToken
     * raised.
     */
    fun closeProgress(close: Boolean) {
        _loginOn.value = close
    }

    /**
     * The username is stored as given. The password is stored only in the form returned by
     * LoginPasswordCipher.encrypt, under the keys that combinedloginFlow reads.
     */
    fun saveUsernamePass(usernames: String, passwords: String) {
        viewModelScope.launch {
            dataStore.edit {
                it[loginUsernames] = usernames
                it[loginPasswords] = LoginPasswordCipher.encrypt(passwords)
            }
        }
    }

    /**
     * The flow is created on the calling thread but only collected inside viewModelScope.
     */
    fun forgotPassword(token: String, email: String) {
        val forgotPassFlow = authenticationRepository.forgotPassword(
            token = token,
            email = email
        )
        viewModelScope.launch {
            ForgotPasswordCollection(forgotPassFlow, this@AuthViewModel)(this)
        }
    }
    /**
     * username and password hold the credentials read for token requests. They are separate from
     * loginUsername and loginPassword, which saveUsernamePass writes.
     */
    val username = stringPreferencesKey("username")
    val password = stringPreferencesKey("password")
    val loginUsernames = stringPreferencesKey("loginUsername")
    val loginPasswords = stringPreferencesKey("loginPassword")
    val authToken = stringPreferencesKey("authToken")
    val discussionToken = stringPreferencesKey("discussionToken")
    val loginDetId = stringPreferencesKey("loginDetId")



    private val _loginusername = MutableStateFlow<String?>(null)
    private val _password = MutableStateFlow<String?>(null)
    val loginUsername: StateFlow<String?> get() = _loginusername
    val loginPassword: StateFlow<String?> get() = _password

    /**
     * Each DataStore flow maps an absent key to "", so callers test for emptiness rather than
     * null.
     */
    val loginusernameFlow: Flow<String> = dataStore.data.map { preferences->
        preferences[loginUsernames] ?: ""
    }


    val loginpasswordFlow: Flow<String> = dataStore.data.map { preferences->
        preferences[loginPasswords] ?: ""
    }


    val usernameFlow: Flow<String> = dataStore.data.map { preferences->
        preferences[username] ?: ""
    }
    val passwordFlow: Flow<String> = dataStore.data.map { preferences->
        preferences[password] ?: ""
    }
    val authTokenFlow: Flow<String>  = dataStore.data.map { preferences->
        preferences[authToken] ?: ""
    }

    val userId = stringPreferencesKey("userId")
    val encrypteduserId = stringPreferencesKey("encrypteduserId")
    val userIdFlow: Flow<String>  = dataStore.data.map { preferences->
        preferences[userId] ?: ""
    }

    val discussionTokenFlow: Flow<String>  = dataStore.data.map { preferences->
        preferences[discussionToken] ?: ""
    }

    /**
     * combine emits only after both sources have emitted, then again whenever either changes,
     * pairing the latest values. For example, stored "u" and "p" give ("u", "p").
     */
    val combinedFlow = usernameFlow.combine(
        passwordFlow
    ) { username, password ->
        username to password
    }


    val combinedloginFlow = loginusernameFlow.combine(
        loginpasswordFlow
    ) { loginusername, loginpassword ->
        loginusername to loginpassword
    }


    val combinedTokenFlow = authTokenFlow.combine(
        discussionTokenFlow
    ) { authToken, discussionToken ->
        authToken to discussionToken
    }

    /**
     * Manual counterpart of getDiscussionTokenAuto. An IOException here is reported through
     * _loginDone instead of _autoLoginFailed.
     */
    fun getDiscussionToken(userId: String, responseData: LoginData?) {
        viewModelScope.launch(Dispatchers.IO){
            // The encryption request throws inside this coroutine, so it is caught here
            try {
                DiscussionTokenBlock(userId, this@AuthViewModel, responseData)(this)


            }catch (ex :IOException){
                ex.printStackTrace()
                // Reported as a server error, which also ends the progress shown
                _loginDone.value = false
            }
        }
    }




    /**
     * A blocking HTTP helper. Android rejects network access on the main thread, so callers must
     * use a background dispatcher such as IO.
     */
    object EncryptHttpClient {

        @Throws(IOException::class)
        fun makeHttpRequest(url: URL): String {
            // Stays empty unless a 200 response has a body.
            var jsonResponse = ""
            var urlConnection: HttpURLConnection? = null
            var inputStream: InputStream? = null
            try {
                urlConnection = url.openConnection() as HttpURLConnection
                urlConnection.requestMethod = "GET"
                // Reading responseCode sends the request. Only HTTP 200 is read; any other code
                // throws, so a 404 gives "HTTP error code: 404".
                if (urlConnection.responseCode == HttpURLConnection.HTTP_OK) {
                    inputStream = urlConnection.inputStream
                    jsonResponse = readFromStream(inputStream)
                } else {
                    throw IOException("HTTP error code: ${urlConnection.responseCode}")
                }
            } finally {
                // Runs on success and on failure, disconnecting before closing the stream.
                urlConnection?.disconnect()
                inputStream?.close()
            }
            return jsonResponse
        }

        @Throws(IOException::class)
        private fun readFromStream(inputStream: InputStream?): String {
            val stringBuilder = StringBuilder()
            if (inputStream != null) {
                val bufferedReader = BufferedReader(InputStreamReader(inputStream))
                var line: String?
                while (bufferedReader.readLine().also { line = it } != null) {
                    stringBuilder.append(line)
                }
            }
            return stringBuilder.toString()
        }
    }
}

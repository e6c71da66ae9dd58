/*
 * Composes the discussion board screen from DiscussionWebinarViewModel flows and a few remembered
 * local values. catId and pageNumber key the fetch of discussion pages. discussionId switches the
 * body between the list and a single discussion, and selectedTabIndex follows the tab row. The
 * effects run in order of need: first the token and categories, then the default or newly posted
 * category, then the page fetch, and on each resume the open discussion's posts. LikeButton is the
 * shared like control for both the discussion and each post.
 */
package com.melnonia.academiccourseapp.ui.nads

import android.content.Intent
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle

import com.melnonia.academiccourseapp.R
import com.melnonia.academiccourseapp.ui.nads.components.CircularProgress
import com.melnonia.academiccourseapp.ui.screens.discusswebinarvumodels.DiscussionWebinarViewModel
import com.melnonia.academiccourseapp.ui.screens.mainscreen.view.DiscussionBoardActivity
import com.melnonia.academiccourseapp.ui.theme.amaBoldTextColor
import com.melnonia.academiccourseapp.ui.theme.amaTextColor
import com.melnonia.academiccourseapp.ui.theme.loginBackground

/**
 * The Discussions tab: the category tabs, the selected category's discussions (newest first, the
 * next page on demand), and a chosen discussion with its posts and replies. Likes go through
 * LikeContent; Post and Reply open DiscussionBoardActivity, and the posts are read again when the
 * board resumes after it. onStartDiscussion gets the selected tab's index.
 */
@Composable
fun DiscussionBoard(
    viewModel: DiscussionWebinarViewModel,
    onStartDiscussion: (Int) -> Unit
) {
    val context = LocalContext.current
    // A new FontFamily for the interregular font is built on each recomposition and passed to
    // every Text.
    val family = FontFamily(Font(R.font.interregular))
    // categories and token stay State objects rather than delegated values, so they can be handed
    // to DiscussionBoardItemContent and DiscussionSelectionHandler, which read .value when they
    // run. The other flows are read as plain values.
    val categories = viewModel.discussionCategory.collectAsState()
    val token = viewModel.discussionsToken.collectAsState()
    val userId by viewModel.userIdToken.collectAsState()
    val discussions by viewModel.discussions.collectAsState()
    val loading by viewModel.discussionNextLoading.collectAsState()
    val comeFromStartDiscussion by viewModel.comeFromStartDiscussion.collectAsState()
    val selectedDiscussion by viewModel.selectedDiscussion.collectAsState()
    val likeCount by viewModel.discussionboardlikecount.collectAsState()
    val postAndReply by viewModel.postAndReply.collectAsState()
    val postLikes by viewModel.postLikes.collectAsState()

    // These remember calls have no keys and no saver. Tab, category, page and open discussion
    // therefore reset when the board leaves composition or the activity is re-created. pageNumber
    // is kept as the string getDiscussion takes.
    val selectedTabIndex = remember { mutableStateOf(0) }
    val catId = remember { mutableStateOf("") }
    val pageNumber = remember { mutableStateOf("1") }
    val discussionId = remember { mutableStateOf("") }
    val shimmerEffect = remember { mutableStateOf(true) }
    val lifecycleEvent = rememberLifecycleEvent()

    // Keyed on Unit, so it runs once each time the board enters composition and never on
    // recomposition. The category list is requested on every entry.
    LaunchedEffect(Unit) {
        // setToken keeps following the stored token and user id, so once per view model is enough.
        if (token.value.isEmpty()) viewModel.setToken()
        viewModel.getCategory()
    }
    // The first category until a tab is tapped; after Start Discussion, the category the new
    // discussion went into (changeCatIdDiscussId stored it), from its first page.
    LaunchedEffect(categories.value.data, comeFromStartDiscussion) {
        val data = categories.value.data
        // An empty list returns early, so data[0] is never read on it. Because data is a key, the
        // effect runs again once a non-empty list arrives.
        if (data.isEmpty()) return@LaunchedEffect
        if (comeFromStartDiscussion == true) {
            // Ids are compared as strings. For example, categories with ids 4, 7 and 9 and a
            // stored id of "7" select tab 1 and set catId to "7". No match leaves the tab and
            // category as they were.
            val index = data.indexOfFirst { it.categoriesId.toString() == viewModel.discussTopicCatId.value }
            if (index >= 0) {
                selectedTabIndex.value = index
                catId.value = data[index].categoriesId.toString()
            }
            // Setting pageNumber to "1" when it already holds "1" changes no key, so the fetch
            // effect reruns only if catId changed.
            pageNumber.value = "1"
            // This is called whether or not the category was found.
            viewModel.changeComeFrmStartDiscussion()
        } else if (catId.value.isEmpty()) {
            catId.value = data[0].categoriesId.toString()
        }
    }
    // Page 1 replaces the list, a later page is added to it (DiscussionFetchCollector).
    LaunchedEffect(token.value.isEmpty(), catId.value, pageNumber.value) {
        if (token.value.isNotEmpty() && catId.value.isNotEmpty()) {
            // "Bearer " plus the token forms a bearer-scheme credential. pageNumber and catId are
            // read at the moment the effect runs.
            viewModel.getDiscussion("Bearer ${token.value}", "latest", "", pageNumber.value, catId.value)
        }
    }
    // The chosen discussion's posts and replies, read again each time the board resumes (after
    // DiscussionBoardActivity saved a post or reply).
    LaunchedEffect(discussionId.value, lifecycleEvent) {
        // The effect restarts whenever either key changes but fetches only when the event it sees
        // is ON_RESUME. Pause and stop events bring no request, and neither does an empty
        // discussionId, as after going back.
        if (discussionId.value.isNotEmpty() && lifecycleEvent == Lifecycle.Event.ON_RESUME) {
            viewModel.getPostAndReply("Bearer ${token.value}", discussionId.value)
        }
    }
    // Enabled only while a discussion is open, so back first returns to the list. With the list
    // showing, back falls through to the system's default handling.
    BackHandler(enabled = discussionId.value.isNotEmpty()) {
        // Emptying discussionId switches the body back to the list at the branch below.
        discussionId.value = ""
        viewModel.changeSelectedDiscussionPostsNull()
    }

    // Opens the editor host for a post in the discussion, or a reply to one of its posts.
    fun openEditor(type: String, postId: String?) {
        // The extras read catId, discussionId and token at tap time, while userId is the value
        // from the composition that built this function. A post sends a null postId and a reply
        // sends the post's id, such as "42"; parentId is always "0".
        context.startActivity(
            Intent(context, DiscussionBoardActivity::class.java)
                .putExtra("type", type)
                .putExtra("authorId", userId)
                .putExtra("category", catId.value)
                .putExtra("discussionId", discussionId.value)
                .putExtra("postId", postId)
                .putExtra("parentId", "0")
                .putExtra("discussionToken", token.value)
        )
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(loginBackground),
        verticalArrangement = Arrangement.Top
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(15.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Text(
                text = "Discussion Board", color = amaBoldTextColor, fontSize = 16.sp,
                fontWeight = FontWeight.Bold, fontFamily = family
            )
            // The tab index is read at tap time, so the caller gets the tab that is selected then.
            TextButton(onClick = { onStartDiscussion(selectedTabIndex.value) }) {
                Text(text = "Start Discussion", fontFamily = family)
            }
        }
        LazyRow(
            modifier = Modifier
                .height(40.dp)
                .fillMaxWidth(),
            contentPadding = PaddingValues(start = 15.dp, end = 15.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            // One tab per category, with the count read from the State on each recomposition.
            items(categories.value.data.size) {
                // remember with no key builds each slot's DiscussionBoardItemContent once and
                // reuses it. Because it is given the State objects rather than their values,
                // whatever it reads from them is current. The result is called with the item scope
                // and the slot index.
                remember { DiscussionBoardItemContent(selectedTabIndex, categories, catId, pageNumber, family) }(this, it)
            }
        }

        if (discussionId.value.isEmpty()) {
            // While a page loads, a tap selects nothing: the list may still be the last category's.
            val selectionHandler = remember { DiscussionSelectionHandler(viewModel, token, catId, discussionId, shimmerEffect) }
            val onSelect = if (loading) DiscussionSelectionEmptyAction else selectionHandler
            // page stays null until a discussion reply exists; the list then renders no rows but
            // still composes the footer item.
            val page = discussions?.data?.discussions
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                contentPadding = PaddingValues(15.dp),
                verticalArrangement = Arrangement.spacedBy(10.dp)
            ) {
                items(page?.data.orEmpty()) { item ->
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(Color.White, RoundedCornerShape(6.dp))
                            .clickable { onSelect(item.discussionId.toString()) }
                            .padding(10.dp)
                    ) {
                        Text(text = item.title, color = amaBoldTextColor, fontWeight = FontWeight.Bold, fontFamily = family)
                        Text(text = item.description, color = amaTextColor, fontSize = 12.sp, fontFamily = family)
                        // One metadata line, for example author names · timeAgo · 3 likes · 5
                        // comments.
                        Text(
                            text = "${item.authorFirstname} ${item.authorLastname} · ${item.timeAgo} · " +
                                    "${item.rating} likes · ${item.commentsCount} comments",
                            color = amaTextColor, fontSize = 11.sp, fontFamily = family
                        )
                    }
                }
                // The footer shows a spinner during a load. Otherwise it shows Load more only
                // while nextPageUrl is non-null, and it is empty on the last page.
                item {
                    if (loading) {
                        CircularProgress()
                    } else if (page?.nextPageUrl != null) {
                        // Load more asks for currentPage + 1, for example "3" after page 2. That
                        // changes the pageNumber key, and the fetch effect above requests that
                        // page.
                        TextButton(
                            onClick = if (loading) DiscussionBoardEmptyAction
                            else { { pageNumber.value = (page.currentPage + 1).toString() } }
                        ) {
                            Text(text = "Load more", fontFamily = family)
                        }
                    }
                }
            }
        } else {
            val discussion = selectedDiscussion?.data
            val posts = postAndReply?.data?.posts.orEmpty()
            val replies = postAndReply?.data?.replies.orEmpty()
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                contentPadding = PaddingValues(15.dp),
                verticalArrangement = Arrangement.spacedBy(10.dp)
            ) {
                item {
                    // Until selectedDiscussion is the discussion whose id equals discussionId, a
                    // spinner takes the header's place. Any other discussion held there is never
                    // shown under this id.
                    if (discussion == null || discussion.discussionId.toString() != discussionId.value) {
                        CircularProgress()
                    } else {
                        Column {
                            Text(text = discussion.title, color = amaBoldTextColor, fontSize = 16.sp, fontWeight = FontWeight.Bold, fontFamily = family)
                            Text(
                                text = "${discussion.authorFirstname} ${discussion.authorLastname} · ${discussion.timeAgo}",
                                color = amaTextColor, fontSize = 11.sp, fontFamily = family
                            )
                            Text(text = discussion.description, color = amaTextColor, fontFamily = family)
                            Row(verticalAlignment = Alignment.CenterVertically) {
                                // Once likeCount is set, it replaces the discussion's own rating
                                // in the label; until then the rating is shown.
                                LikeButton("${likeCount ?: discussion.rating} likes", family) {
                                    viewModel.LikeContent("Bearer ${token.value}", "discussion", discussionId.value, userId, "1", "")
                                }
                                TextButton(onClick = { openEditor("post", null) }) {
                                    Text(text = "Post", fontFamily = family)
                                }
                            }
                        }
                    }
                }
                items(posts) { post ->
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(Color.White, RoundedCornerShape(6.dp))
                            .padding(10.dp)
                    ) {
                        Text(
                            text = "${post.authorFirstname} ${post.authorLastname} · ${post.timeAgo}",
                            color = amaTextColor, fontSize = 11.sp, fontFamily = family
                        )
                        Text(text = post.content, color = amaBoldTextColor, fontFamily = family)
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            // postLikes holds one post's count, and only the post with the same
                            // postId shows it. For example, a count of 4 for post 12 shows "4
                            // likes" on post 12, while every other post keeps its rating.
                            val likes = postLikes?.takeIf { it.postId == post.postId }?.likeCount ?: post.rating
                            LikeButton("$likes likes", family) {
                                viewModel.LikeContent(
                                    "Bearer ${token.value}", "post", post.postId.toString(), userId, "1",
                                    discussionId.value, postId = post.postId
                                )
                            }
                            TextButton(onClick = { openEditor("reply", post.postId.toString()) }) {
                                Text(text = "Reply", fontFamily = family)
                            }
                        }
                        // Replies are composed inside their post's item and filtered from the full
                        // list on every recomposition. A reply whose postId matches no post is
                        // never shown.
                        replies.filter { it.postId == post.postId }.forEach { reply ->
                            Column(modifier = Modifier.padding(start = 20.dp, top = 5.dp)) {
                                Text(
                                    text = "${reply.authorFirstname} ${reply.authorLastname} · ${reply.timeAgo}",
                                    color = amaTextColor, fontSize = 11.sp, fontFamily = family
                                )
                                Text(text = reply.content, color = amaBoldTextColor, fontSize = 12.sp, fontFamily = family)
                            }
                        }
                    }
                }
            }
        }
    }
}

/** The like icon with its count; a tap likes or takes the like back. */
@Composable
private fun LikeButton(label: String, family: FontFamily, onClick: () -> Unit) {
    // clickable is applied before padding, so the 10dp end padding is part of the tap area.
    Row(
        modifier = Modifier
            .clickable(onClick = onClick)
            .padding(end = 10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Color.Unspecified leaves the drawable's own colours untinted.
        Icon(
            painter = painterResource(R.drawable.like), contentDescription = "Like",
            modifier = Modifier.size(18.dp), tint = Color.Unspecified
        )
        Text(text = label, color = amaTextColor, fontSize = 12.sp, fontFamily = family)
    }
}

/*
 * Pairs a post id with its like count; both fields are mutable.
 */
package com.melnonia.academiccourseapp.ui.screens.discusswebinarvumodels

data class likeCountCl(var postId:Int,
var likeCount:Int)

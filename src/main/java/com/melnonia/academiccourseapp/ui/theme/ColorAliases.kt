/*
 * Top-level vals that give each theme colour a lower-camel-case name beside its capitalised one,
 * so screens can import either spelling. Each alias takes its value from the capitalised colour,
 * so a colour is changed in its definition and both names follow. Removing an alias affects only
 * the screens that import it.
 */
package com.melnonia.academiccourseapp.ui.theme

// The lower-case spellings some screens import: the same colours as in Color.kt.

val alphaWhite = AlphaWhite
val amaBackground = AmaBackground
val amaBoldTextColor = AmaBoldTextColor
val amaGrey = AmaGrey
val amaTextColor = AmaTextColor
val amaTextFieldColor = AmaTextFieldColor
val assignmentBgColor = AssignmentBgColor
val assignmentStatusGreenColor = AssignmentStatusGreenColor
val assignmentTitleColor = AssignmentTitleColor
val bannerShadow = BannerShadow
val btnPrimaryPink = BtnPrimaryPink
val exploreTitleColor = ExploreTitleColor
val greyBlackTextColor = GreyBlackTextColor
val homeBgColor = HomeBgColor
val liteBlackTextColor = LiteBlackTextColor
val loginBackground = LoginBackground
val moduleButtonColor = ModuleButtonColor
val moduleTextColor = ModuleTextColor
val searchBArColor = SearchBArColor
val seventyPercentWhite = SeventyPercentWhite
val tabBackground = TabBackground
val tabPink = TabPink
val tabShadow = TabShadow
val topIconColor = TopIconColor

package com.melnonia.academiccourseapp.ui.theme

import androidx.compose.ui.graphics.Color

// The screens import these colours in two spellings; the lower-case names are the same colours.

val AlphaWhite = Color(0x99FFFFFF)
val AmaBackground = Color(0xFFF5F6FA)
val AmaBoldTextColor = Color(0xFF1B1B1F)
val AmaGrey = Color(0xFF8A8A8E)
val AmaTextColor = Color(0xFF2E2E33)
val AmaTextFieldColor = Color(0xFFEDEEF2)
val AmaTextFieldHeadColor = Color(0xFF4A4A50)
val AssignmentBgColor = Color(0xFFFFF4E5)
val AssignmentStatusGreenColor = Color(0xFF2E7D32)
val AssignmentTitleColor = Color(0xFF1E2A4A)
val BannerShadow = Color(0x33000000)
val BlackTextColor = Color(0xFF000000)
val BtnPrimaryPink = Color(0xFFD81B60)
val ExploreTitleColor = Color(0xFF1E2A4A)
val GreyBlackTextColor = Color(0xFF424242)
val HomeBgColor = Color(0xFFF2F4F8)
val LiteBlackTextColor = Color(0xFF5F6368)
val LoginBackground = Color(0xFFF7F3EE)
val ModuleButtonColor = Color(0xFF3949AB)
val ModuleTextColor = Color(0xFF303F9F)
val PaymentDivider = Color(0xFFE0E0E0)
val PaymentHistoryBg = Color(0xFFF3F6FF)
val SearchBArColor = Color(0xFFEFEFF4)
val SeventyPercentWhite = Color(0xB3FFFFFF)
val ShadowTextColor = Color(0xFF9E9E9E)
val TabBackground = Color(0xFFFFFFFF)
val TabPink = Color(0xFFF06292)
val TabShadow = Color(0x1F000000)
val TopIconColor = Color(0xFF1E2A4A)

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

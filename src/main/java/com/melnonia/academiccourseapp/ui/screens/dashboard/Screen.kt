/*
 * Lists each destination the app can show as a singleton object of a sealed class. Each object
 * pairs a route key with a title string resource, an icon drawable, a numeric index and a
 * selection flag. Because the set is sealed, a when over Screen can be checked for exhaustiveness,
 * and each destination exists exactly once per process. isSelected is the only mutable field, so
 * any change to it is seen everywhere that object is referenced, for as long as the process lives.
 */
package com.melnonia.academiccourseapp.ui.screens.dashboard

import com.melnonia.academiccourseapp.R

/**
 * resourceId and icon are Android resource ids resolved through the R class, so renaming or
 * removing one of those resources breaks compilation here.
 */
sealed class Screen(
    val route: String,
    val resourceId: Int,
    val icon: Int,
    val index: Int,
    var isSelected: Boolean
) {
    /**
     * Every destination starts with isSelected false. Nothing in this class clears the flag on the
     * other objects when one of them is set to true.
     */
    object Home :

        Screen(
            route = "home",
            resourceId = R.string.home,
            icon = R.drawable.ic_tab_home,
            index = 0,
            isSelected = false
        )

    object Webinar :

        Screen(
            route = "webinar",
            resourceId = R.string.webinar,
            icon = R.drawable.ic_tab_web,
            index = 1,
            isSelected = false
        )

    object Payment :
        Screen(
            route = "payment",
            resourceId = R.string.payment,
            icon = R.drawable.ic_tab_pay,
            index = 2,
            isSelected = false
        )


    object Discussions :
        Screen(
            route = "discussions",
            resourceId = R.string.discussions,
            icon = R.drawable.ic_tab_discussion,
            index = 3,
            isSelected = false
        )

    /**
     * MyModule through StartDiscussion all reuse the discussion tab icon, so only their title
     * resource and route set them apart.
     */
    object MyModule :
        Screen(
            route = "MyModule",
            resourceId = R.string.my_modules,
            icon = R.drawable.ic_tab_discussion,
            index = 4,
            isSelected = false
        )

    object MyCourse :
        Screen(
            route = "MyCourse",
            resourceId = R.string.my_courses,
            icon = R.drawable.ic_tab_discussion,
            index = 5,
            isSelected = false
        )

    object Explore :
        Screen(
            route = "Explore",
            resourceId = R.string.explore,
            icon = R.drawable.ic_tab_discussion,
            index = 6,
            isSelected = false
        )

    object Assignment :
        Screen(
            route = "Assignment",
            resourceId = R.string.assignments,
            icon = R.drawable.ic_tab_discussion,
            index = 7,
            isSelected = false
        )
    object Dashboard :
        Screen(
            route = "Dashboard",
            resourceId = R.string.dashboard,
            icon = R.drawable.ic_tab_discussion,
            index = 8,
            isSelected = false
        )
    object StartDiscussion :
        Screen(
            route = "StartDiscussion",
            resourceId = R.string.discussions_individual,
            icon = R.drawable.ic_tab_discussion,
            index = 9,
            isSelected = false
        )
    object Profile :
        Screen(
            route = "Profile",
            resourceId = R.string.profile,
            icon = R.drawable.prof_pic,
            index = 10,
            isSelected = false
        )
    object ExploreCourseDetail :
        Screen(
            route = "ExploreCourseDetail",
            resourceId = R.string.exploreCourseDetail,
            icon = R.drawable.prof_pic,
            index = 11,
            isSelected = false
        )

    object Notification :
        Screen(
            route = "notificationnew",
            resourceId = R.string.notification,
            icon = R.drawable.ic_bell,
            index = 10,
            isSelected = false
        )

    /**
     * Splash, Login and the two password screens share the profile title and picture, so only
     * route and index differ among them.
     */
    object  Splash : Screen(
            route = "splash",
    resourceId = R.string.profile,
    icon = R.drawable.prof_pic,
    index = 11,
    isSelected = false
    )

    object  Login : Screen(
        route = "login",
        resourceId = R.string.profile,
        icon = R.drawable.prof_pic,
        index = 12,
        isSelected = false
    )

    object  ForgetPassword : Screen(
        route = "forgotpassword",
        resourceId = R.string.profile,
        icon = R.drawable.prof_pic,
        index = 13,
        isSelected = false
    )
    /**
     * All route values here are distinct, and route is the one field that differs across every
     * entry. A new destination therefore needs route text of its own.
     */
    object  ForgetPasswordNdScreen : Screen(
        route = "forgotpasswordsndscreen",
        resourceId = R.string.profile,
        icon = R.drawable.prof_pic,
        index = 14,
        isSelected = false
    )



}

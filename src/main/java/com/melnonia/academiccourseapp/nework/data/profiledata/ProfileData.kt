/*
 * Gives a list of profile items its own named type; every override only forwards to ArrayList, so
 * it behaves exactly like ArrayList<ProfileDataItem>.
 */
package com.melnonia.academiccourseapp.nework.data.profiledata

/**
 * The fixed type argument stays readable at runtime from the superclass signature.
 */
class ProfileData : ArrayList<ProfileDataItem>(){
    override fun contains(element: ProfileDataItem): Boolean {
        return super.contains(element)
    }

    override val size: Int
        get() = super.size

    override fun indexOf(element: ProfileDataItem): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: ProfileDataItem): Int {
        return super.lastIndexOf(element)
    }

    override fun remove(element: ProfileDataItem): Boolean {
        return super.remove(element)
    }

    override fun removeAt(index: Int): ProfileDataItem {
        return super.removeAt(index)
    }
}

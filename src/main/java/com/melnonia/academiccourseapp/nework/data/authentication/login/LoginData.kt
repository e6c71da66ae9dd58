/*
 * Holds LoginDataItem entries as an ArrayList. Every override only forwards to ArrayList, so this
 * behaves as an ordinary list.
 */
package com.melnonia.academiccourseapp.nework.data.authentication.login

class LoginData : ArrayList<LoginDataItem>() {
    override val size: Int
        get() = super.size

    override fun contains(element: LoginDataItem): Boolean {
        return super.contains(element)
    }

    /**
     * Returns -1 when no item matches on both loginDetId and userId.
     */
    override fun indexOf(element: LoginDataItem): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: LoginDataItem): Int {
        return super.lastIndexOf(element)
    }

    override fun remove(element: LoginDataItem): Boolean {
        return super.remove(element)
    }

    override fun removeAt(index: Int): LoginDataItem {
        return super.removeAt(index)
    }
}

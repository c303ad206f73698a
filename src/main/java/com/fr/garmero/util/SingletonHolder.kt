/*
 * Lazily builds one instance of T from a creator lambda and an argument. The instance field is
 * volatile and checked again inside the lock, so concurrent first calls build it only once.
 */
package com.fr.garmero.util

open class SingletonHolder<out T : Any, in A>(creator: (A) -> T) {
    private var creator: ((A) -> T)? = creator

    @Volatile
    private var instance: T? = null

    //lambda实现,不妨碍单例模式
    fun getInstance(arg: A): T {
        return when {
            instance != null -> instance!!
            else -> synchronized(this) {
                val i2 = instance
                when {
                    i2 != null -> i2
                    else -> creator!!(arg).also {
                        instance = it
                        // The creator is dropped after its first use. The arg passed on any later
                        // call is ignored.
                        creator = null
                    }
                }
            }
        }
    }

    //lambda+双重校验锁
    fun getInstance2(arg: A): T {
        // Works like getInstance but keeps the creator reference after creation.
        var i = instance
        if (i == null) {
            synchronized(this) {
                i = instance
                if (i == null) {
                    i = creator!!(arg)
                    instance = i
                }
            }
        }
        return i!!
    }
}

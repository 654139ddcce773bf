// Stands in for Firebase Realtime Database (com.google.firebase.database, a service that can't
// run here): the tree is kept in this process, so a value set under a path is there afterwards.
package com.google.firebase.database

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseDatabase private constructor() {

    /** The whole tree: each node is a map from child key to child node or value. */
    internal val tree = HashMap<String, Any?>()

    val reference: DatabaseReference get() = DatabaseReference(this, emptyList())

    companion object {
        private val instance = FirebaseDatabase()

        @JvmStatic
        fun getInstance() = instance
    }
}

class DatabaseReference internal constructor(
    private val database: FirebaseDatabase,
    private val path: List<String>
) {
    fun child(pathString: String) =
        DatabaseReference(database, path + pathString.split('/').filter { it.isNotEmpty() })

    /** Sets the value at this (non-root) path, replacing what was there; null removes it. */
    fun setValue(value: Any?): Task<Void> {
        synchronized(database.tree) {
            var node: MutableMap<String, Any?> = database.tree
            for (key in path.dropLast(1)) {
                @Suppress("UNCHECKED_CAST")
                node = node[key] as? MutableMap<String, Any?> ?: HashMap<String, Any?>().also { node[key] = it }
            }
            if (value == null) {
                node.remove(path.last())
            } else {
                node[path.last()] = value
            }
        }
        return Tasks.forResult(null)
    }
}

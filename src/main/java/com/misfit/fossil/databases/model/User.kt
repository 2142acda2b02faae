/*
 * A user row: an id and an email that may be null.
 */
package com.misfit.fossil.databases.model

class User(val userId: String, val email: String?)

/*
 * Wraps one login-related event kind in a mutable entity; each companion factory builds it with a
 * fixed Type, and Login is the default.
 */
package com.teltavia.basecomponent.entity.component

class LoginEventEntity(var type: Type = Type.Login) {

    /**
     * Each Type object carries its own Int code, from 0 for Login to 3 for Register.
     */
    sealed class Type(val value: Int) {
        object Login : Type(0)
        object Logout : Type(1)
        object Logoff : Type(2)
        object Register : Type(3)
    }

    companion object {
        fun loginEvent(): LoginEventEntity {
            return LoginEventEntity(Type.Login)
        }

        fun logoutEvent(): LoginEventEntity {
            return LoginEventEntity(Type.Logout)
        }

        fun logoffEvent(): LoginEventEntity {
            return LoginEventEntity(Type.Logoff)
        }

        fun registerEvent(): LoginEventEntity {
            return LoginEventEntity(Type.Register)
        }
    }
}

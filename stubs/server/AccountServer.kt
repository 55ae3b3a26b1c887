// Stand-in for the account server (service.example/api: log-in, registration, password reset, user, social
// log-ins, storage sync; deleterequest.example/api/delete-request): users, tokens and stored items kept in memory.
package server

import java.util.UUID

object AccountServer {
    private class User(val id: Long, val email: String, var password: String, var firstName: String?, var lastName: String?)

    private val users = LinkedHashMap<String, User>()
    private val tokens = HashMap<String, String>()
    private val items = HashMap<String, LinkedHashMap<String, Map<String, Any?>>>()
    private const val PAGE = 50

    /** Registers the endpoints with the local server. */
    fun install() {
        LocalServer.route("/api/auth/login/") { login(it) }
        LocalServer.route("/api/registration/register/") { register(it) }
        LocalServer.route("/api/auth/password/reset/") { resetPassword(it) }
        LocalServer.route("/api/auth/user/") { user(it) }
        LocalServer.route("/api/social/") { social(it) }
        LocalServer.route("/api/delete-request/") { deleteRequest(it) }
        LocalServer.route("/api/storage/") { storage(it) }
    }

    /** Forgets every account, token and stored item. */
    @Synchronized
    fun reset() {
        users.clear()
        tokens.clear()
        items.clear()
    }

    /** Adds an account, as a registration would, and returns its id. */
    @Synchronized
    fun addUser(email: String, password: String, firstName: String? = null, lastName: String? = null): Long =
        User(users.size + 1L, email, password, firstName, lastName).also { users[email] = it }.id

    /** The stored items of the account with [email] as key1..key3/value maps. */
    @Synchronized
    fun itemsOf(email: String): List<Map<String, Any?>> = items[email]?.values?.toList() ?: emptyList()

    /** Stores [list] (uuid, key1..key3, value maps) for the account with [email], as another device's upload would. */
    @Synchronized
    fun addItems(email: String, list: List<Map<String, Any?>>) {
        val stored = items.getOrPut(email) { LinkedHashMap() }
        list.forEach { stored[it["uuid"] as String] = it }
    }

    @Suppress("UNCHECKED_CAST")
    private fun Request.json(): Map<String, Any?> = LocalServer.parseJson(body) as Map<String, Any?>

    private fun refused(message: String) = Answer(400, mapOf("non_field_errors" to listOf(message)))

    private fun newToken(email: String): Answer {
        val token = UUID.randomUUID().toString().replace("-", "")
        tokens[token] = email
        return Answer(200, mapOf("key" to token))
    }

    private fun Request.user(): User? =
        headers["authorization"]?.removePrefix("Bearer ")?.let { tokens[it] }?.let { users[it] }

    private fun User.json() = mapOf("id" to id, "username" to email, "first_name" to firstName, "last_name" to lastName, "email" to email)

    @Synchronized
    private fun login(request: Request): Answer {
        val body = request.json()
        val user = users[body["email"] as String?]
        if (user == null || user.password != body["password"]) return refused("Unable to log in with provided credentials.")
        return newToken(user.email)
    }

    @Synchronized
    private fun register(request: Request): Answer {
        val body = request.json()
        val email = body["email"] as String? ?: ""
        val password = body["password1"] as String? ?: ""
        if (!Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+").matches(email)) return refused("Enter a valid email address.")
        if (password.isEmpty() || password != body["password2"]) return refused("The two password fields didn't match.")
        if (email in users) return refused("A user is already registered with this e-mail address.")
        addUser(email, password)
        return newToken(email).let { Answer(201, it.json) }
    }

    @Synchronized
    private fun resetPassword(request: Request): Answer {
        val email = request.json()["email"] as String?
        if (email !in users) return Answer(404, mapOf("detail" to "No account with this e-mail address."))
        // No e-mail is sent and nothing changes: any address already in users gets the success
        // reply that a real reset endpoint gives after mailing a link.
        return Answer(200, mapOf("detail" to "Password reset e-mail has been sent."))
    }

    @Synchronized
    private fun user(request: Request): Answer {
        val user = request.user() ?: return Answer(401, mapOf("detail" to "Authentication credentials were not provided."))
        if (request.method == "PUT") {
            val body = request.json()
            user.firstName = body["first_name"] as String?
            user.lastName = body["last_name"] as String?
        }
        return Answer(200, user.json())
    }

    /** facebook/ and googgle/: the provider's token names the account (made on first use). */
    @Synchronized
    private fun social(request: Request): Answer {
        val token = request.json()["token"] as String?
        if (token.isNullOrEmpty()) return refused("Invalid token.")
        val provider = request.path.removePrefix("/api/social/").trimEnd('/')
        val email = "$token@$provider.social"
        if (email !in users) addUser(email, UUID.randomUUID().toString())
        return newToken(email)
    }

    @Synchronized
    private fun deleteRequest(request: Request): Answer {
        val body = request.json()
        if (tokens[body["token"] as String?] == null) return refused("Unknown account.")
        // Nothing is recorded or deleted. A body token that matches a session gets its token and
        // app echoed back with 201.
        return Answer(201, mapOf("token" to body["token"], "app" to body["app"]))
    }

    /** bulk_create/ (POST a list), bulk_hard_delete/ (DELETE a list of uuids), the item list in pages of 50 (GET ?page=n). */
    @Suppress("UNCHECKED_CAST")
    @Synchronized
    private fun storage(request: Request): Answer {
        val user = request.user() ?: return Answer(401, mapOf("detail" to "Authentication credentials were not provided."))
        val stored = items.getOrPut(user.email) { LinkedHashMap() }
        val action = request.path.removePrefix("/api/storage/").trimEnd('/')
        return when {
            request.method == "POST" && action == "bulk_create" -> {
                val list = LocalServer.parseJson(request.body) as List<Map<String, Any?>>
                list.forEach { stored[it["uuid"] as String] = it }
                Answer(201, list)
            }
            request.method == "DELETE" && action == "bulk_hard_delete" -> {
                (LocalServer.parseJson(request.body) as List<Map<String, Any?>>).forEach { stored.remove(it["uuid"]) }
                Answer(200, null)
            }
            request.method == "GET" && action.isEmpty() -> {
                val page = request.query["page"]?.toInt() ?: 1
                val all = stored.values.toList()
                val pages = maxOf(1, (all.size + PAGE - 1) / PAGE)
                val next = if (page < pages) "https://service.example/api/storage/?page=${page + 1}" else null
                Answer(200, mapOf("count" to all.size, "page_count" to pages, "next" to next,
                    "results" to all.drop((page - 1) * PAGE).take(PAGE)))
            }
            else -> Answer(404, mapOf("detail" to "Not found."))
        }
    }
}

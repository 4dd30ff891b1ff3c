// Stand-in for the economy: no account has the name asked for.
package com.earth2me.essentials.api;

public class UserDoesNotExistException extends Exception {
}

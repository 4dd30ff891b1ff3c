// Stand-in for the economy: a subtraction would leave a balance below 0.
package com.earth2me.essentials.api;

public class NoLoanPermittedException extends Exception {
}

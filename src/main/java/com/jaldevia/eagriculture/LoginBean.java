package com.jaldevia.eagriculture;

/**
 * Holds the signed-in user's login details; Login keeps one.
 */
public class LoginBean {
}

/*
 * Holds fifteen service strings, each copied by ServicesConfigDecoder from the key of the same
 * name with optString, so a missing key does not fail decoding.
 */
package com.fenvera.apps.svod.config.data;

public class ServicesConfig {

    public String collections;

    public String decrypt;

    public String featured;

    public String heartbeat;

    public String episodes;

    public String likes;

    public String login;

    public String logout;

    public String mediaStates;

    public String passwordReset;

    public String purchases;

    public String register;

    public String search;

    public String titles;

    public String user;

}

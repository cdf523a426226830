package com.brirarix.detector.data;

/**
 * A router brand's default login, read from assets/router_passwords.json.
 */
public class PasswordInfo {
    /**
     * Field names must match the keys in the JSON asset.
     */
    public String brand;
    public String username;
    public String password;
}

/*
 * Read-only profile model whose values come only from the parsed response, since the class offers
 * getters and no setters. getUserData and getAddress return null when the response lacks those
 * objects. Chained calls such as getUserData().getAddress().getCity() therefore need a null check
 * at each step.
 */
package at.calbedor.connect.model;

/**
 * The user profile as returned by the service user endpoint.
 */
public class User {
    private UserData userData;

    public UserData getUserData() {
        return userData;
    }

    /**
     * Static nesting lets UserData and Address be created without an enclosing User instance.
     */
    public static class UserData {
        private String customerId;
        private String salutation;
        private String title;
        private String firstname;
        private String surname;
        private String email;
        /**
         * Null when the profile has no address object.
         */
        private Address address;

        public String getCustomerId() {
            return customerId;
        }

        public String getSalutation() {
            return salutation;
        }

        public String getTitle() {
            return title;
        }

        public String getFirstname() {
            return firstname;
        }

        public String getSurname() {
            return surname;
        }

        public String getEmail() {
            return email;
        }

        public Address getAddress() {
            return address;
        }

        /**
         * country is the country code.
         */
        public static class Address {
            private String street;
            private String zip;
            private String city;
            private String country;

            public String getStreet() {
                return street;
            }

            public String getZip() {
                return zip;
            }

            public String getCity() {
                return city;
            }

            public String getCountry() {
                return country;
            }
        }
    }
}

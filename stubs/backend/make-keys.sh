#!/bin/sh
# The setting that points the app at the backend stand-in (BackendServer.java), made at build time into the build dir
# given as $1: a self-signed certificate for the app's host names (backend-keystore.p12, the server's key), a trust
# store holding it (backend-truststore.p12, for -Djavax.net.ssl.trustStore) and a hosts file mapping those names to
# a loopback address (hosts, for -Djdk.net.hosts.file). The certificate files are kept when already there.
set -e
dir=${1:-target}
names="api.service.example connect-api.vendor.example api.example connect-api.example"
mkdir -p "$dir"
cd "$dir"
if [ ! -f backend-keystore.p12 ] || [ ! -f backend-truststore.p12 ]; then
  rm -f backend-keystore.p12 backend-truststore.p12 backend.crt
  san=$(for n in $names; do printf 'dns:%s,' "$n"; done)ip:127.0.0.1
  keytool -genkeypair -alias backend -keyalg RSA -keysize 2048 -validity 3650 -dname "CN=api.service.example" \
    -ext "SAN=$san" -storetype PKCS12 -keystore backend-keystore.p12 -storepass changeit -keypass changeit
  keytool -exportcert -rfc -alias backend -keystore backend-keystore.p12 -storepass changeit -file backend.crt
  keytool -importcert -noprompt -alias backend -file backend.crt -storetype PKCS12 -keystore backend-truststore.p12 -storepass changeit
fi
# Each build dir other than target gets its own loopback address, so that builds running side by side each reach their
# own stand-in on 443 (BackendServer binds the address these names resolve to).
ip=127.0.0.1
case "$(basename "$PWD")" in target) ;; *) n=$(basename "$PWD" | cksum | cut -d' ' -f1); n=$((n % 60000 + 2)); ip=127.0.$((n / 250)).$((n % 250 + 2));; esac
{ echo "127.0.0.1 localhost"; echo "$ip $names"; echo "127.0.0.1 $(hostname)"; } > hosts

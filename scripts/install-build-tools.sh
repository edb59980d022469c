#!/bin/sh
# Debian tools the Maven build calls (run as root): aapt v1, the API 29 framework-res.apk, unzip.
set -e
apt-get update -q
apt-get install -y -q aapt android-framework-res unzip

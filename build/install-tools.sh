#!/bin/sh
# Installs the Debian tools the build needs when they are missing (fresh machine, CI).
# Called by build/aapt.sh; CI may also run it before `mvn -q test`. Needs root (or sudo).
set -e
if command -v aapt >/dev/null 2>&1 && command -v unzip >/dev/null 2>&1 \
   && [ -f /usr/share/android-framework-res/framework-res.apk ]; then
  exit 0
fi
SUDO=""; [ "$(id -u)" = 0 ] || SUDO=sudo
$SUDO apt-get update
DEBIAN_FRONTEND=noninteractive $SUDO apt-get install -y --no-install-recommends aapt android-framework-res unzip

#!/usr/bin/env bash
# Builds both modules and runs every test against a throwaway MariaDB on 127.0.0.1:3399
# (database jado_test, user jado, password jado), with the Oracle stand-in stubs/oracle.sql loaded.
set -u
cd "$(dirname "$0")"
export PATH="$PATH:/usr/sbin"
if ! command -v mariadbd >/dev/null; then
	apt-get update -q && DEBIAN_FRONTEND=noninteractive apt-get install -y -q mariadb-server >/dev/null || exit 1
fi
DATA=$(mktemp -d)
SOCK="$DATA/mysqld.sock"
mariadb-install-db --no-defaults --user=root --datadir="$DATA/db" --auth-root-authentication-method=normal >/dev/null || exit 1
mariadbd --no-defaults --user=root --datadir="$DATA/db" --socket="$SOCK" --pid-file="$DATA/mariadbd.pid" \
	--bind-address=127.0.0.1 --port=3399 --skip-name-resolve --log-error="$DATA/error.log" &
PID=$!
trap 'kill "$PID" 2>/dev/null; wait "$PID" 2>/dev/null; rm -rf "$DATA"' EXIT
for i in $(seq 60); do
	mariadb-admin --no-defaults --socket="$SOCK" -uroot ping >/dev/null 2>&1 && break
	sleep 1
done
mariadb --no-defaults --socket="$SOCK" -uroot -e "CREATE DATABASE jado_test;
	CREATE USER 'jado'@'127.0.0.1' IDENTIFIED BY 'jado';
	GRANT ALL ON jado_test.* TO 'jado'@'127.0.0.1';" || { cat "$DATA/error.log"; exit 1; }
mariadb --no-defaults --socket="$SOCK" -uroot jado_test < stubs/oracle.sql || exit 1
mvn -B verify
